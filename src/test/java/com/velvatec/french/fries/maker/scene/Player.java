package com.velvatec.french.fries.maker.scene;

import com.velvatec.french.fries.maker.MainActivity;

import java.lang.reflect.Field;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the game as a person would: starts the activity, lets engine time pass at 60 ticks a
 * second, and touches the scene that shows, in scene coordinates (800 x 480).
 */
public class Player {
	static final float TICK = 1 / 60f;

	public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	public final MainActivity activity = controller.get();

	public Scene scene() {
		return activity.getEngine().getScene();
	}

	public void waitSeconds(float seconds) {
		for (int tick = 0; tick < Math.round(seconds / TICK); tick++) {
			activity.getEngine().onUpdate(Math.round(TICK * 1e9));
		}
	}

	public boolean touch(int action, float x, float y) {
		return scene().onSceneTouchEvent(TouchEvent.obtain(x, y, action, 0, null));
	}

	public void tap(float x, float y) {
		Scene scene = scene();
		scene.onSceneTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_DOWN, 0, null));
		scene.onSceneTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_UP, 0, null));
		waitSeconds(TICK);
	}

	/** Moves the finger in 5 px steps, a tick apart, and lifts it. */
	public void drag(float fromX, float fromY, float toX, float toY) {
		Scene scene = scene();
		scene.onSceneTouchEvent(TouchEvent.obtain(fromX, fromY, TouchEvent.ACTION_DOWN, 0, null));
		int steps = (int) Math.ceil(Math.max(Math.abs(toX - fromX), Math.abs(toY - fromY)) / 5);
		for (int step = 1; step <= steps; step++) {
			scene.onSceneTouchEvent(TouchEvent.obtain(fromX + (toX - fromX) * step / steps,
					fromY + (toY - fromY) * step / steps, TouchEvent.ACTION_MOVE, 0, null));
			waitSeconds(TICK);
		}
		scene.onSceneTouchEvent(TouchEvent.obtain(toX, toY, TouchEvent.ACTION_UP, 0, null));
	}

	/** A field that the scene keeps private. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) throws ReflectiveOperationException {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}
}
