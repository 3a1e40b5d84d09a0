// Stand-in for AndEngine (GLES2 branch), which no registry here serves: see README.md and ENGINE.md.
package org.andengine.opengl.texture;

/**
 * Uploads textures on a phone; there is no OpenGL here.
 */
public class TextureManager {
}
