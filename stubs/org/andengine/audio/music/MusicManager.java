// Stand-in for AndEngine (GLES2 branch), which no registry here serves: see README.md and ENGINE.md.
package org.andengine.audio.music;

/**
 * Owns the music on a phone; here there is no sound device to share.
 */
public class MusicManager {
}
