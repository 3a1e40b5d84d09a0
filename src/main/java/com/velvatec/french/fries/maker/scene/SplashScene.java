/*
 * Shows a full-screen splash image and, four seconds after createScene, asks SceneManager to build
 * the menu scene. The constructor records the newest instance for getSplashSceneInstance.
 */
package com.velvatec.french.fries.maker.scene;

import com.velvatec.french.fries.maker.manager.ResourceManager;
import com.velvatec.french.fries.maker.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class SplashScene extends Scene {

	Sprite Bg;
	private TextureRegion bgRegion;

	private static SplashScene instance;
	
	public SplashScene() {
		instance = this;
	}

	public static SplashScene getSplashSceneInstance() {
		return instance;
	}

	public void createScene() {
		// The image is attached before the timer starts, so it shows for the whole wait.
		splashBg();
		moveToMenuScreen();
	}


	private void moveToMenuScreen() {
		registerUpdateHandler(new TimerHandler(4f, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Unregistering inside the callback makes the timer fire once rather than every
				// four seconds.
				unregisterUpdateHandler(pTimerHandler);
			
				SceneManager.getInstance().createMenuScene();
			}
		}));
	}

	private void splashBg() {
		bgRegion = ResourceManager.getInstance().getSimpleRegion(800, 480, "gfx/scene_splash/splash.png");
		Bg = new Sprite(0, 0, 800, 480, bgRegion,
				ResourceManager.getInstance().vbom);
		
		this.attachChild(Bg);

	}
}
