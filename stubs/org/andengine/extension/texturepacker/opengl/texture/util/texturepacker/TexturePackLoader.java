// Stand-in for the TexturePacker extension of AndEngine (GLES2), which no registry here serves: see README.md and ENGINE.md.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a pack's XML: the texture element names the image and its size, and each textureregion
 * gives an id, x, y, width and height. The image is opened, so a missing one fails.
 */
public class TexturePackLoader {
	private final AssetManager mAssetManager;
	private final TextureManager mTextureManager;

	public TexturePackLoader(final AssetManager pAssetManager, final TextureManager pTextureManager) {
		this.mAssetManager = pAssetManager;
		this.mTextureManager = pTextureManager;
	}

	public TexturePack loadFromAsset(final String pAssetPath, final String pAssetBasePath) throws TexturePackParseException {
		final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		final BitmapTextureAtlas[] texture = new BitmapTextureAtlas[1];
		try (InputStream in = this.mAssetManager.open(pAssetBasePath + pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes) throws SAXException {
					if (pQualifiedName.equals("texture")) {
						try {
							// Only opens and closes the image to check that it exists; AndEngine's
							// loader builds the texture from that image, while the atlas made
							// below holds no pixels.
							TexturePackLoader.this.mAssetManager.open(pAssetBasePath + pAttributes.getValue("file")).close();
						} catch (final IOException e) {
							throw new TexturePackParseException(e);
						}
						texture[0] = new BitmapTextureAtlas(TexturePackLoader.this.mTextureManager, Integer.parseInt(pAttributes.getValue("width")), Integer.parseInt(pAttributes.getValue("height")));
					} else if (pQualifiedName.equals("textureregion")) {
						library.put(new TexturePackerTextureRegion(texture[0], Integer.parseInt(pAttributes.getValue("x")), Integer.parseInt(pAttributes.getValue("y")),
								Integer.parseInt(pAttributes.getValue("width")), Integer.parseInt(pAttributes.getValue("height")), Integer.parseInt(pAttributes.getValue("id"))));
					}
				}
			});
		} catch (final IOException | ParserConfigurationException | SAXException e) {
			throw new TexturePackParseException(e);
		}
		return new TexturePack(texture[0], library);
	}
}
