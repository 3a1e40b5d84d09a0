// Stand-in for AndEngine (GLES2 branch), which no registry here serves: see README.md and ENGINE.md.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Waits its duration and sets nothing.
 */
public class DelayModifier extends SingleValueSpanEntityModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration, 0, 0, null, null);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pValue) {
	}
}
