// Stand-in for AndEngine (GLES2 branch), which no registry here serves: see README.md and ENGINE.md.
package org.andengine.util.modifier.ease;

public class EaseBounceInOut implements IEaseFunction {
	private static final EaseBounceInOut INSTANCE = new EaseBounceInOut();

	public static EaseBounceInOut getInstance() {
		return INSTANCE;
	}

	/**
	 * Bounces in over the first half and out over the second.
	 */
	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float percentage = pSecondsElapsed / pDuration;
		if (percentage < 0.5f) {
			return 0.5f * (1 - EaseBounceOut.getValue(1 - 2 * percentage));
		}
		return 0.5f * EaseBounceOut.getValue(2 * percentage - 1) + 0.5f;
	}
}
