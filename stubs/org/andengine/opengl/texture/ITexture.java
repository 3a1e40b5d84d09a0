// Stand-in for AndEngine (GLES2 branch), which no registry here serves: see README.md and ENGINE.md.
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();

	int getHeight();

	/**
	 * Uploads the texture on a phone; here there is nothing to upload.
	 */
	void load();
}
