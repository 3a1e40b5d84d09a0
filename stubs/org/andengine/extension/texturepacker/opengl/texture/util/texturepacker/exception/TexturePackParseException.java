// Stand-in for the TexturePacker extension of AndEngine (GLES2), which no registry here serves: see README.md and ENGINE.md.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception;

import org.xml.sax.SAXException;

public class TexturePackParseException extends SAXException {
	private static final long serialVersionUID = 1L;

	public TexturePackParseException(final Exception pException) {
		super(pException);
	}
}
