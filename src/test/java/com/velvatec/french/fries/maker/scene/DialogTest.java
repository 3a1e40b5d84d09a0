/*
 * Checks the back key on each game scene. pressBack sends a down and an up event, then waits half
 * a second. A dialog counts as shown when the scene's private transImg and dialog sprites both
 * have scale 1, and as closed when both are at 0. Each test also checks that a control under the
 * dialog ignores a tap while it shows and answers again after No, tapped at 487, 285.
 */
package com.velvatec.french.fries.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.velvatec.french.fries.maker.manager.SceneManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The back key opens the quit dialog of the scene that shows. */
@RunWith(RobolectricTestRunner.class)
public class DialogTest {
	private final Player player = new Player();

	private void pressBack() {
		player.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		player.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// The wait gives the engine updates in which to run what onKeyDown posted.
		player.waitSeconds(0.5f);
	}

	private void assertDialogShows(boolean shows) throws ReflectiveOperationException {
		Object scene = player.scene();
		assertEquals(shows ? 1 : 0, Player.<AnimatedSprite>field(scene, "transImg").getScaleX(), 0);
		assertEquals(shows ? 1 : 0, Player.<AnimatedSprite>field(scene, "dialog").getScaleX(), 0);
	}

	private void tapNo() {
		player.tap(487, 285);
		player.waitSeconds(0.5f);
	}

	@Test
	public void menuDialogTakesTheTapsUntilNo() throws ReflectiveOperationException {
		// The 6.1 s wait covers the splash of about 4 s and the 2 s that PlayTest waits before the
		// menu's start button answers.
		player.waitSeconds(6.1f);
		MenuScene menu = (MenuScene) player.scene();
		pressBack();
		assertDialogShows(true);
		player.tap(400, 260);
		// start_btn2 stays hidden, so the tap on Start did not reach the button under the dialog.
		assertFalse(menu.start_btn2.isVisible());

		tapNo();
		assertDialogShows(false);
		player.tap(400, 260);
		player.waitSeconds(0.5f);
		assertTrue(player.scene() instanceof PotatoCleanScene);
	}

	@Test
	public void washArrowAnswersAgainAfterNo() throws ReflectiveOperationException {
		SceneManager.getInstance().creatPotatoClean();
		player.drag(95, 360, 610, 320);
		player.waitSeconds(6.2f);
		pressBack();
		assertDialogShows(true);
		player.tap(700, 116);
		assertTrue(player.scene() instanceof PotatoCleanScene);

		tapNo();
		assertDialogShows(false);
		player.tap(700, 116);
		assertTrue(player.scene() instanceof CutPotatoScene);
	}

	@Test
	public void cutAndFryDialogsCloseOnNo() throws ReflectiveOperationException {
		SceneManager.getInstance().creatCutPotato();
		pressBack();
		assertDialogShows(true);
		tapNo();
		assertDialogShows(false);

		SceneManager.getInstance().creatBakingPotato();
		BakingPotatoScene fry = (BakingPotatoScene) player.scene();
		pressBack();
		assertDialogShows(true);
		player.tap(498, 424);
		// Tile 17 means the burner ignored the tap under the dialog; after No the same tap gives
		// 16, the tile for lit in PlayTest.
		assertEquals(17, fry.on_off_btn.getCurrentTileIndex());
		tapNo();
		assertDialogShows(false);
		player.tap(498, 424);
		assertEquals(16, fry.on_off_btn.getCurrentTileIndex());
	}

	@Test
	public void decorateDialogYesClearsTheHudAndReturnsToAWorkingMenu() throws ReflectiveOperationException {
		SceneManager.getInstance().creatDecorating();
		pressBack();
		assertDialogShows(true);
		// The dialog is the one child on the HUD. Yes must remove it, or it would stay drawn over
		// the menu.
		assertEquals(1, player.activity.hud.getChildCount());

		player.tap(267, 285);
		player.waitSeconds(0.1f);
		assertEquals(0, player.activity.hud.getChildCount());
		assertTrue(player.scene() instanceof MenuScene);

		// The menu must still answer after this return: Start opens washing as it does from a
		// fresh start.
		player.waitSeconds(2);
		player.tap(400, 260);
		player.waitSeconds(0.5f);
		assertTrue(player.scene() instanceof PotatoCleanScene);
	}

	@Test
	public void decorateDialogHidesTheEatenPicture() throws ReflectiveOperationException {
		SceneManager.getInstance().creatDecorating();
		player.tap(700, 86);
		player.waitSeconds(1.4f);
		player.tap(75, 95);
		assertEquals(View.VISIBLE, player.activity.img.getVisibility());

		pressBack();
		assertDialogShows(true);
		// Opening the dialog hides the eaten picture, which sits in a view over the whole game.
		assertEquals(View.INVISIBLE, player.activity.img.getVisibility());
	}
}
