/*
 * Checks the four buttons that the decorating scene slides in. The @Before method opens the scene
 * through SceneManager, taps its arrow at 700, 86 and waits 2.3 s, so every test starts with the
 * buttons in place. Each test then taps one button at x 75 and checks what Robolectric recorded:
 * files on external storage, the latest toast, the intents the activity started, or the view
 * MainActivity added.
 */
package com.velvatec.french.fries.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import com.velvatec.french.fries.maker.manager.SceneManager;

import java.io.File;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Save, share, more and eat, once the decorating arrow has slid the buttons in. */
@RunWith(RobolectricTestRunner.class)
public class DecoratingButtonsTest {
	private final Player player = new Player();
	private DecoratingScene decorate;

	@Before
	public void slideInTheButtons() {
		SceneManager.getInstance().creatDecorating();
		decorate = (DecoratingScene) player.scene();
		player.tap(700, 86);
		player.waitSeconds(2.3f);
	}

	@Test
	public void saveWritesTheScreenToSampleStudio() {
		File saved = new File(Environment.getExternalStorageDirectory(), "SampleStudio/SampleStudio.png");
		// The folder must be absent first, so that the decode below proves this tap wrote the
		// file.
		assertFalse(saved.getParentFile().exists());

		player.tap(75, 295);
		Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
		DisplayMetrics screen = player.activity.getResources().getDisplayMetrics();
		// The saved picture has the device's pixel size, not the 800 x 480 scene size.
		assertEquals(screen.widthPixels, picture.getWidth());
		assertEquals(screen.heightPixels, picture.getHeight());
		assertEquals("Image Save in SD Card in SampleStudio Folder", ShadowToast.getTextOfLatestToast());
		assertTrue(SoundClass.getInstance().camera_sound.isPlaying());
	}

	@Test
	public void shareSendsThePictureThroughAChooser() {
		player.tap(75, 195);
		// The chooser wraps a send intent that carries the same file the save button writes.
		Intent chooser = shadowOf(player.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Picture Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "SampleStudio/SampleStudio.png")),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void moreOpensTheStoreAppOrElseTheStorePage() {
		player.tap(75, 395);
		// Before checkActivities(true) Robolectric records every start, so the market intent is
		// recorded even though no app handles it.
		assertEquals("market", shadowOf(player.activity).getNextStartedActivity().getData().getScheme());

		// From here on, only intents that resolve are started. The market link doesn't resolve, so
		// the second tap has to fall back to the store web page, which the browser entry now
		// resolves.
		shadowOf(player.activity.getApplication()).checkActivities(true);
		Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(player.activity.getPackageManager()).addResolveInfoForIntent(page, browser);
		player.tap(75, 395);
		assertEquals(page.getData(), shadowOf(player.activity).getNextStartedActivity().getData());
	}

	@Test
	public void eatShowsTheSavedPlateOverTheGame() throws ReflectiveOperationException {
		player.tap(75, 95);
		assertEquals("Start Eating", ShadowToast.getTextOfLatestToast());
		// An x of 1000 is past the 800-wide scene, so the eat tap has moved the save button off
		// screen.
		assertEquals(1000, decorate.save_btn.getX(), 0);
		assertTrue(new File(Environment.getExternalStorageDirectory(), "EatingFolder/image_to_eat.png").isFile());
		// The chips and the sauce are hidden once the plate picture is saved.
		assertFalse(decorate.chips.isVisible());
		assertFalse(Player.<AnimatedSprite>field(decorate, "sauce_animatedSprite").isVisible());

		assertEquals(View.VISIBLE, player.activity.img.getVisibility());
		assertTrue(player.activity.img.getDrawable() != null);
		assertTrue(SoundClass.getInstance().eat_sound.isPlaying());
	}
}
