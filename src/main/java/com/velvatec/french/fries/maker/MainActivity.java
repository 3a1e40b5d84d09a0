/*
 * Starts the game on the engine: onCreateEngineOptions builds a fixed-landscape 800 x 480 camera
 * that carries the HUD, onCreateResources prepares ResourceManager and the sounds, and
 * onCreateScene hands the engine the splash scene as its first scene. After that the scenes call
 * back in for preferences, ads and the eating view. The sound choice is the int "soundInfo" in
 * this activity's private preferences, read at start and again before the eating sound. Work on
 * Android views is posted to the UI thread, and back-key work is posted to the engine's update
 * thread.
 */
package com.velvatec.french.fries.maker;

import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.velvatec.french.fries.maker.manager.ResourceManager;
import com.velvatec.french.fries.maker.manager.SceneManager;
import com.velvatec.french.fries.maker.scene.BakingPotatoScene;
import com.velvatec.french.fries.maker.scene.CutPotatoScene;
import com.velvatec.french.fries.maker.scene.DecoratingScene;
import com.velvatec.french.fries.maker.scene.MenuScene;
import com.velvatec.french.fries.maker.scene.PotatoCleanScene;
import com.velvatec.french.fries.maker.scene.SoundClass;
import com.velvatec.french.fries.maker.scene.SplashScene;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The game's start: an 800 x 480 camera with a HUD, the sounds, and the splash scene.
 */
public class MainActivity extends BaseGameActivity {

	/**
	 * These are the scene coordinates that scenes and tests touch in. RatioResolutionPolicy keeps
	 * this 5:3 ratio on any screen and letterboxes where the display's ratio differs.
	 */
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;

	/**
	 * This is created with the camera, so it is null until the engine asks for its options. The
	 * decorating quit dialog puts one child on it, and that dialog's Yes button removes it
	 * (DialogTest).
	 */
	public HUD hud;
	// The eating view's picture; null until the first plate is eaten.
	public ImageView img;

	private SharedPreferences.Editor editor;
	/**
	 * This is created and given its unit id while resources load; admobInterstial later shows it
	 * or loads it.
	 */
	private InterstitialAd interstitialAd;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera covers exactly 0..800 by 0..480, so a touch at x 400 lands at scene x 400.
		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		hud = new HUD();
		// The HUD belongs to the camera rather than to a scene, so what is attached to it draws
		// above whichever scene is set.
		camera.setHUD(hud);
		// The first argument asks the engine for full screen.
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// This must come first, because it stores the activity and engine that scenes built later
		// read. It also loads the decorating texture pack, so a pack that fails to parse stops the
		// start here.
		ResourceManager.getInstance().prepareManager(this);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));

		// The sounds are loaded before the check below can play the theme. That check reads the
		// stored choice on every start, so sound turned off before a restart stays off
		// (SoundTest).
		SoundClass.getInstance().load_game_sound();
		// 1 means the player turned sound off in the menu; 0 (nothing stored) and 2 play.
		if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
			SoundClass.getInstance().theme_music.play();
		}
		// The engine goes on to onCreateScene only after this callback.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		// The splash is fully built before it is handed over. StartTest finds that it gives way to
		// the menu between 3.9 s and 4.1 s.
		SplashScene splashScene = new SplashScene();
		splashScene.createScene();
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// The splash needs nothing more, but the callback must still be called for the engine to
		// finish starting.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * The back key opens the quit dialog of the scene that shows; the splash has none.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The scene is read once, on the UI thread. The runnable below acts on this same scene,
		// even if the engine has changed scenes before the runnable runs.
		final Scene scene = SceneManager.getInstance().getCurrentScene();
		// Other keys, and back while the splash shows, go to the default Activity handling.
		if (keyCode != KeyEvent.KEYCODE_BACK || scene instanceof SplashScene) {
			return super.onKeyDown(keyCode, event);
		}
		// The dialog is opened on the update thread, so it doesn't change sprites while the engine
		// is updating them.
		mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				// A scene of any other type gets no dialog, yet the key is still consumed below.
				if (scene instanceof MenuScene) {
					((MenuScene) scene).appearDialog();
				} else if (scene instanceof PotatoCleanScene) {
					((PotatoCleanScene) scene).appearDialog();
				} else if (scene instanceof CutPotatoScene) {
					((CutPotatoScene) scene).appearDialog();
				} else if (scene instanceof BakingPotatoScene) {
					((BakingPotatoScene) scene).appearDialog();
				} else if (scene instanceof DecoratingScene) {
					((DecoratingScene) scene).appearDialog();
				}
			}
		});
		// Returning true consumes the key, so back never closes the activity once the splash is
		// gone.
		return true;
	}

	/**
	 * getPreferences returns this activity's own file, so the sound choice stays with MainActivity
	 * across a restart.
	 */
	public SharedPreferences getSharedPreferences() {
		return getPreferences(MODE_PRIVATE);
	}

	/**
	 * One editor is kept, as the scenes put with one call and commit with another.
	 */
	public SharedPreferences.Editor getEditor() {
		if (editor == null) {
			editor = getSharedPreferences().edit();
		}
		return editor;
	}

	/**
	 * The flag that showAd returns is ignored.
	 */
	public void showStartAp() {
		StartAppAd.showAd(this);
	}

	/**
	 * Ad calls are posted to the UI thread. A call made while no ad is loaded only starts a load,
	 * so the first call shows nothing; a later call shows the ad once it has loaded.
	 */
	public void admobInterstial() {
		runOnUiThread(new Runnable() {
			public void run() {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					interstitialAd.loadAd(new AdRequest.Builder().build());
				}
			}
		});
	}

	/**
	 * Scenes on the engine thread can call this. Before the first plate is eaten, img is null and
	 * the call does nothing; DialogTest expects INVISIBLE once the decorating dialog opens.
	 */
	public void setVisibleInvisibleToImageView(final int visibility) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (img != null) {
					img.setVisibility(visibility);
				}
			}
		});
	}

	/**
	 * Shows the eating view over the game: the picture that the decorating scene's eat button
	 * saved, with the eating sound.
	 */
	public void show_eating_xml() {
		runOnUiThread(new Runnable() {
			public void run() {
				// The layout is inflated and added once; later calls reuse img, so repeated eats
				// don't stack views.
				if (img == null) {
					addContentView(getLayoutInflater().inflate(R.layout.eating, null),
							new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
					img = findViewById(R.id.img);
				}
				// The file is read on every call, so the view shows the latest saved plate.
				// decodeFile returns null for a missing or unreadable file, which leaves the
				// picture empty.
				img.setImageBitmap(BitmapFactory.decodeFile(
						Environment.getExternalStorageDirectory() + "/EatingFolder/image_to_eat.png"));
				img.setVisibility(View.VISIBLE);
				// This is the same rule as at start: a stored 1 means muted.
				if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
					// Rewinding first makes every eat play the sound from its beginning.
					SoundClass.getInstance().eat_sound.seekTo(0);
					SoundClass.getInstance().eat_sound.play();
				}
			}
		});
	}
}
