/*
 * Switches the game between its scenes. Each create method makes a new scene object, runs that
 * scene's own create method and only then sets it on the engine, so the scene is fully built
 * before it is set. No scene object is reused: every switch builds a fresh one. The engine comes
 * from ResourceManager, so these methods work only after prepareManager has run. getCurrentScene
 * asks the engine directly, so it also reports scenes set by other paths.
 */
package com.velvatec.french.fries.maker.manager;

import com.velvatec.french.fries.maker.scene.BakingPotatoScene;
import com.velvatec.french.fries.maker.scene.CutPotatoScene;
import com.velvatec.french.fries.maker.scene.DecoratingScene;
import com.velvatec.french.fries.maker.scene.MenuScene;
import com.velvatec.french.fries.maker.scene.PotatoCleanScene;

import org.andengine.entity.scene.Scene;

/**
 * Builds each scene through its own create method and shows it on the engine.
 */
public class SceneManager {

	private static final SceneManager INSTANCE = new SceneManager();

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public Scene getCurrentScene() {
		return ResourceManager.getInstance().engine.getScene();
	}

	public void createMenuScene() {
		MenuScene scene = new MenuScene();
		scene.createMenuScene();
		setScene(scene);
	}

	public void creatPotatoClean() {
		PotatoCleanScene scene = new PotatoCleanScene();
		scene.createPotatoClean();
		setScene(scene);
	}

	public void creatCutPotato() {
		CutPotatoScene scene = new CutPotatoScene();
		scene.createCutPotato();
		setScene(scene);
	}

	public void creatBakingPotato() {
		BakingPotatoScene scene = new BakingPotatoScene();
		scene.createBakingPotato();
		setScene(scene);
	}

	public void creatDecorating() {
		DecoratingScene scene = new DecoratingScene();
		scene.createDecorating();
		setScene(scene);
	}

	private void setScene(Scene scene) {
		ResourceManager.getInstance().engine.setScene(scene);
	}
}
