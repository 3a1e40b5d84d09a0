// Stand-in for AndEngine (GLES2 branch), which no registry here serves: see README.md and ENGINE.md.
package org.andengine.audio.music;

/**
 * Keeps the state a player would hear; no sound device is played.
 */
public class Music {
	private boolean mPlaying;
	private boolean mLooping;
	private int mPositionMilliseconds;
	private float mVolume = 1;

	Music() {
	}

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void seekTo(final int pMilliseconds) {
		this.mPositionMilliseconds = pMilliseconds;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}
}
