/*
 * Plays each scene in order as a user would, with Player taps and drags in 800 x 480 scene
 * coordinates. Results are read from the scenes' public fields, from private fields through
 * Player.field, and from the shared SoundClass. Times are engine time, advanced in 1/60 s ticks,
 * so each wait picks a moment inside or after a timed step. Every test after the menu opens its
 * scene directly with SceneManager and ends by tapping the next arrow and checking which scene
 * opened.
 */
package com.velvatec.french.fries.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvatec.french.fries.maker.manager.SceneManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each scene played as a player would, up to the scene that its arrow opens. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	private final Player player = new Player();
	private final SoundClass sounds = SoundClass.getInstance();

	@Test
	public void menuStartButtonOpensWashing() {
		// The splash ends near 4 s, and the menu needs 2 s more before its start button answers.
		player.waitSeconds(4.1f);
		MenuScene menu = (MenuScene) player.scene();
		player.waitSeconds(2);

		player.tap(400, 260);
		assertTrue(menu.start_btn2.isVisible());
		assertTrue(sounds.next_sound.isPlaying());
		// The tap shows the pressed button and plays next_sound, but the switch waits another half
		// second.
		assertEquals(menu, player.scene());

		player.waitSeconds(0.5f);
		assertTrue(player.scene() instanceof PotatoCleanScene);
	}

	@Test
	public void washingCleansThePotatoInTheSink() {
		SceneManager.getInstance().creatPotatoClean();
		PotatoCleanScene wash = (PotatoCleanScene) player.scene();
		player.waitSeconds(0.1f);

		player.drag(95, 360, 610, 320);
		player.waitSeconds(0.1f);
		// While water runs, the sink flips between tiles 6 and 7, so either tile is accepted at
		// any instant.
		assertTrue(wash.sink.getCurrentTileIndex() == 6 || wash.sink.getCurrentTileIndex() == 7);
		assertTrue(wash.dirty_potato.getX() >= 500 && wash.dirty_potato.getX() <= 530);
		assertTrue(sounds.waterSound.isPlaying());

		player.waitSeconds(3);
		// Three seconds into the wash, which lasts about 6 s, the clean potato is partly faded in.
		// By 6.2 s it is fully shown, the sink is back at tile 5, the water sound has stopped and
		// the arrow has slid in.
		assertTrue(wash.clean_potato.getAlpha() > 0.3f && wash.clean_potato.getAlpha() < 0.7f);

		player.waitSeconds(3.1f);
		assertEquals(1, wash.clean_potato.getAlpha(), 0);
		assertEquals(5, wash.sink.getCurrentTileIndex());
		assertFalse(sounds.waterSound.isPlaying());
		assertTrue(wash.next_arrow.getX() >= 640 && wash.next_arrow.getX() <= 660);

		player.tap(700, 116);
		assertTrue(player.scene() instanceof CutPotatoScene);
	}

	@Test
	public void fiveKnifeTapsSliceThePotato() {
		SceneManager.getInstance().creatCutPotato();
		CutPotatoScene cut = (CutPotatoScene) player.scene();

		// A knife tap before the potato is on the board leaves knife_1 off screen at -470.
		player.tap(627, 400);
		assertEquals(-470, cut.knife_1.getX(), 0);

		player.drag(95, 360, 438, 345);
		assertFalse(cut.clean_potato.isVisible());
		assertTrue(cut.cutpotato_1.isVisible());

		// Once the potato is placed, the same tap brings knife_1 in to 440 and hides knife_0.
		player.tap(627, 400);
		assertEquals(440, cut.knife_1.getX(), 0);
		assertFalse(cut.knife_0.isVisible());

		// Each tap on the potato moves its tile on by one, from 5 up to 9.
		for (int frame = 5; frame <= 9; frame++) {
			player.tap(452, 380);
			assertEquals(frame, cut.potato_AnimatedSprite.getCurrentTileIndex());
		}
		assertTrue(cut.potato_AnimatedSprite.isVisible());

		// About a second after the last cut, the knife leaves to x 1000 and the arrow shows tile
		// 13.
		player.waitSeconds(1.1f);
		assertEquals(1000, cut.knife_1.getX(), 0);
		assertEquals(13, cut.next_arrow.getCurrentTileIndex());
		player.tap(700, 116);
		assertTrue(player.scene() instanceof BakingPotatoScene);
	}

	@Test
	public void fryingCooksTheChipsAndPlatesThem() throws ReflectiveOperationException {
		SceneManager.getInstance().creatBakingPotato();
		BakingPotatoScene fry = (BakingPotatoScene) player.scene();

		player.tap(498, 424);
		AnimatedSprite flame = Player.field(fry, "flame_AnimatedSprite");
		assertTrue(flame.isVisible());
		assertEquals(16, fry.on_off_btn.getCurrentTileIndex());
		assertTrue(sounds.fireSound.isPlaying());
		player.waitSeconds(1.1f);
		// The oil bottle slides in to x 19 within 1.1 s of lighting the burner.
		assertEquals(19, fry.oil_bottle.getX(), 0);

		player.drag(176, 210, 460, 210);
		assertEquals(470, fry.oil_bottle.getX(), 0);
		player.waitSeconds(2);
		// Once the bottle reaches the pan, the oil fades in over about five seconds, and then the
		// bowl slides in to x 0.
		assertTrue(fry.oil.getAlpha() > 0.3f && fry.oil.getAlpha() < 0.7f);
		player.waitSeconds(3.2f);
		assertEquals(1, fry.oil.getAlpha(), 0);
		assertEquals(0, fry.bowl.getX(), 0);

		player.drag(112, 376, 600, 376);
		AnimatedSprite bubbles = Player.field(fry, "bubbles_AnimatedSprite");
		assertTrue(bubbles.isVisible());
		assertTrue(fry.chips_AnimatedSprite.isVisible());
		assertFalse(fry.potato_chips_1.isVisible());

		// About 4.6 s after the chips go in, the bubbles are gone and the cooked chips show.
		player.waitSeconds(4.6f);
		assertFalse(bubbles.isVisible());
		assertTrue(fry.potato_chips_2.isVisible());
		// Dragging on across the strip starts the frying once, so the plate lands 1 s after it.
		player.waitSeconds(0.6f);
		assertEquals(0, fry.plate.getX(), 0);
		assertEquals(20, fry.spoon.getX(), 0);

		// The spoon scoops the chips: the first spoon and the chips in the pan hide, and spoon2
		// stands at 430.
		player.drag(170, 250, 405, 250);
		assertFalse(fry.spoon.isVisible());
		assertFalse(fry.potato_chips_2.isVisible());
		assertEquals(430, fry.spoon2.getX(), 0);

		// Dropping spoon2 on the plate shows the plated chips, and the arrow turns to tile 11
		// within a tick or so.
		player.drag(580, 150, 400, 260);
		assertTrue(fry.potato_in_plate.isVisible());
		assertFalse(fry.spoon2.isVisible());
		player.waitSeconds(0.1f);
		assertEquals(11, fry.next_arrow.getCurrentTileIndex());

		player.tap(700, 130);
		assertTrue(player.scene() instanceof DecoratingScene);
		// Leaving the frying scene stops the fire sound.
		assertFalse(sounds.fireSound.isPlaying());
	}

	@Test
	public void decoratingPicksItemsThenSlidesInTheButtons() throws ReflectiveOperationException {
		SceneManager.getInstance().creatDecorating();
		DecoratingScene decorate = (DecoratingScene) player.scene();
		player.waitSeconds(0.1f);

		// A tab tap slides its holder to x 133 within 0.6 s and sends an open holder back to -200.
		player.tap(67, 70);
		player.waitSeconds(0.6f);
		assertEquals(133, decorate.item_holder_sauce.getX(), 0);
		player.tap(67, 185);
		player.waitSeconds(0.6f);
		assertEquals(133, decorate.item_holder_cup.getX(), 0);
		assertEquals(-200, decorate.item_holder_sauce.getX(), 0);

		// Picking an item sets its sprite's tile and closes the holder.
		player.tap(193, 315);
		player.waitSeconds(0.6f);
		assertEquals(2, Player.<AnimatedSprite>field(decorate, "cup_animatedSprite").getCurrentTileIndex());
		assertEquals(-200, decorate.item_holder_cup.getX(), 0);

		player.tap(67, 70);
		player.waitSeconds(0.6f);
		player.tap(193, 215);
		assertEquals(9, Player.<AnimatedSprite>field(decorate, "sauce_animatedSprite").getCurrentTileIndex());

		player.tap(67, 297);
		player.waitSeconds(0.6f);
		player.tap(203, 105);
		assertEquals(4, Player.<AnimatedSprite>field(decorate, "containerAnimatedSprite").getCurrentTileIndex());

		player.tap(67, 408);
		player.waitSeconds(0.6f);
		player.tap(208, 215);
		player.waitSeconds(0.6f);
		AnimatedSprite drink = Player.field(decorate, "drink_AnimatedSprite");
		assertTrue(drink.isVisible());
		assertEquals(13, drink.getCurrentTileIndex());
		player.drag(650, 300, 600, 250);
		// The drink can be dragged after it is picked; this drag leaves it at 450, 100.
		assertEquals(450, drink.getX(), 0);
		assertEquals(100, drink.getY(), 0);

		player.tap(700, 86);
		// The arrow moves the drinks holder far out, to x 10000, and within 2.3 s slides the four
		// buttons to x 30.
		assertEquals(10000, decorate.item_holder_drinks.getX(), 0);
		player.waitSeconds(2.3f);
		for (Sprite button : new Sprite[] { decorate.eating_btn, decorate.mail_btn, decorate.save_btn, decorate.more_btn }) {
			assertEquals(30, button.getX(), 0);
		}
	}
}
