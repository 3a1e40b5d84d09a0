// Stand-in for AndEngine (GLES2 branch), which no registry here serves: see README.md and ENGINE.md.
package org.andengine.opengl.vbo;

/**
 * Holds a phone's vertex buffers; nothing is drawn here.
 */
public class VertexBufferObjectManager {
}
