/*
 * Starts the activity through Player and checks the opening. At 0 s the splash shows with the
 * theme music playing, at 3.9 s it still shows, and at 4.1 s the menu does, so the switch falls in
 * between. Each check also prints the class name of the scene on show.
 */
package com.velvatec.french.fries.maker;

import static org.junit.Assert.assertTrue;

import com.velvatec.french.fries.maker.scene.MenuScene;
import com.velvatec.french.fries.maker.scene.Player;
import com.velvatec.french.fries.maker.scene.SoundClass;
import com.velvatec.french.fries.maker.scene.SplashScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: starts the game and says which scene shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashThenMenuAfterFourSeconds() {
		Player player = new Player();
		show(player, 0);
		assertTrue(player.scene() instanceof SplashScene);
		// This holds only while no sound choice of 1 is stored, because onCreateResources skips
		// the theme in that case.
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());

		player.waitSeconds(3.9f);
		show(player, 3.9f);
		assertTrue(player.scene() instanceof SplashScene);

		player.waitSeconds(0.2f);
		show(player, 4.1f);
		assertTrue(player.scene() instanceof MenuScene);
	}

	private static void show(Player player, float seconds) {
		System.out.println("after " + seconds + " s: " + player.scene().getClass().getSimpleName());
	}
}
