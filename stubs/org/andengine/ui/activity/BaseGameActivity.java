// Stand-in for AndEngine (GLES2 branch), which no registry here serves: see README.md and ENGINE.md.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

/**
 * Creates the game in onCreate: engine options, engine, resources, scene, population, and then
 * sets the scene on the engine. No render surface and no update thread: see Engine.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = this.onCreateEngine(this.onCreateEngineOptions());
		this.onCreateResources(() -> this.onCreateScene(pScene -> this.onPopulateScene(pScene, () -> this.mEngine.setScene(pScene))));
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public void toastOnUIThread(final CharSequence pText) {
		this.runOnUiThread(() -> Toast.makeText(this, pText, Toast.LENGTH_SHORT).show());
	}
}
