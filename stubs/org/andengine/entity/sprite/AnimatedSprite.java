// Stand-in for AndEngine (GLES2 branch), which no registry here serves: see README.md and ENGINE.md.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * animate shows the first frame at once and then steps through the frames by their durations in
 * milliseconds, looping.
 */
public class AnimatedSprite extends Sprite {
	private final ITiledTextureRegion mTiledTextureRegion;
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int[] mFrames;
	private float mAnimationSeconds;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTiledTextureRegion.getWidth(), pTiledTextureRegion.getHeight(), pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	private void setCurrentTileIndex(final int pTileIndex) {
		if (pTileIndex < 0 || pTileIndex >= this.mTiledTextureRegion.getTileCount()) {
			throw new IndexOutOfBoundsException("Tile " + pTileIndex + " of " + this.mTiledTextureRegion.getTileCount());
		}
		this.mCurrentTileIndex = pTileIndex;
	}

	/**
	 * This stub accepts any arrays; AndEngine's animate throws IllegalArgumentException for fewer
	 * than two frames or for durations whose count differs from the frames'.
	 */
	public void animate(final long[] pFrameDurations, final int[] pFrames) {
		this.mFrameDurations = pFrameDurations;
		this.mFrames = pFrames;
		this.mAnimationSeconds = 0;
		this.setCurrentTileIndex(pFrames[0]);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// A single frame stays still here instead of failing as it does in AndEngine.
		if (this.mFrames == null || this.mFrames.length < 2) {
			return;
		}
		long cycleMilliseconds = 0;
		for (final long duration : this.mFrameDurations) {
			cycleMilliseconds += duration;
		}
		this.mAnimationSeconds = (this.mAnimationSeconds + pSecondsElapsed) % (cycleMilliseconds / 1000f);
		float milliseconds = this.mAnimationSeconds * 1000;
		int frame = 0;
		while (frame < this.mFrames.length - 1 && milliseconds >= this.mFrameDurations[frame]) {
			milliseconds -= this.mFrameDurations[frame];
			frame++;
		}
		this.setCurrentTileIndex(this.mFrames[frame]);
	}
}
