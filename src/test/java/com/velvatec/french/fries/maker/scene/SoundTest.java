/*
 * Checks the menu's sound button at 59, 424 and the choice it stores as soundInfo in
 * MainActivity's preferences: 1 after turning sound off and 2 after turning it back on. menu()
 * waits 6.1 s, so the splash is gone and the menu answers taps. The second test destroys the first
 * activity and starts another, which reads the stored 1. Its theme, start, washing and burner
 * sounds then stay off until the button is tapped again.
 */
package com.velvatec.french.fries.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvatec.french.fries.maker.manager.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu's sound button, and the choice kept across a restart. */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	private final SoundClass sounds = SoundClass.getInstance();

	private static MenuScene menu(Player player) {
		player.waitSeconds(6.1f);
		return (MenuScene) player.scene();
	}

	private static int soundInfo(Player player) {
		return player.activity.getSharedPreferences().getInt("soundInfo", 0);
	}

	@Test
	public void soundButtonTogglesAndStoresTheChoice() {
		Player player = new Player();
		MenuScene menu = menu(player);
		assertEquals(1, menu.sound_on.getScaleX(), 0);

		player.tap(59, 424);
		assertEquals(1, soundInfo(player));
		assertFalse(sounds.theme_music.isPlaying());
		assertEquals(1, menu.sound_off.getScaleX(), 0);
		assertEquals(0, menu.sound_on.getScaleX(), 0);

		player.tap(59, 424);
		assertEquals(2, soundInfo(player));
		assertTrue(sounds.theme_music.isPlaying());
		assertEquals(1, menu.sound_on.getScaleX(), 0);
	}

	@Test
	public void soundStaysOffAfterARestart() {
		Player first = new Player();
		menu(first);
		first.tap(59, 424);
		first.controller.pause().stop().destroy();

		Player player = new Player();
		// This is checked before the menu shows, because onCreateResources has already skipped the
		// theme.
		assertFalse(sounds.theme_music.isPlaying());
		MenuScene menu = menu(player);
		assertEquals(1, menu.sound_off.getScaleX(), 0);
		player.tap(400, 260);
		assertFalse(sounds.next_sound.isPlaying());
		player.waitSeconds(0.6f);
		player.drag(95, 360, 610, 320);
		assertFalse(sounds.waterSound.isPlaying());
		SceneManager.getInstance().creatBakingPotato();
		player.tap(498, 424);
		assertFalse(sounds.fireSound.isPlaying());

		SceneManager.getInstance().createMenuScene();
		player.waitSeconds(2);
		player.tap(59, 424);
		// One tap from the off state stores 2, not 0, and starts the theme again.
		assertEquals(2, soundInfo(player));
		assertTrue(sounds.theme_music.isPlaying());
	}
}
