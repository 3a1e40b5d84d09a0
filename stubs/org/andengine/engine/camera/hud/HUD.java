// Stand-in for AndEngine (GLES2 branch), which no registry here serves: see README.md and ENGINE.md.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/**
 * Drawn over the scene; the engine updates it after the scene on every tick.
 */
public class HUD extends Scene {
}
