/*
 * Keeps one shared holder for the activity, the engine and its vertex buffer manager, filled by
 * prepareManager from MainActivity.onCreateResources, plus the texture helpers that scenes call.
 * prepareManager must run before the helpers, because they read activity and engine. It loads the
 * decorating pack once into decorating_Region. Other packs and single images are loaded onto the
 * texture manager again on every helper call. A pack that fails to parse surfaces as an
 * IllegalStateException naming its path.
 */
package com.velvatec.french.fries.maker.manager;

import com.velvatec.french.fries.maker.MainActivity;
import com.velvatec.french.fries.maker.tp_file.Decoration_tp;

import org.andengine.engine.Engine;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds the activity, the engine and the textures that the scenes build their sprites from.
 */
public class ResourceManager {

	/**
	 * The instance is created with the class, so getInstance never returns null, but its fields
	 * stay null until prepareManager runs.
	 */
	private static final ResourceManager INSTANCE = new ResourceManager();

	public MainActivity activity;
	public Engine engine;
	public VertexBufferObjectManager vbom;

	/**
	 * The regions of the decorating pack, indexed by the ids in Decoration_tp.
	 */
	public ITextureRegion[] decorating_Region;

	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	public void prepareManager(MainActivity activity) {
		this.activity = activity;
		engine = activity.getEngine();
		vbom = engine.getVertexBufferObjectManager();

		TexturePackTextureRegionLibrary library = loadTexturePack("gfx/scene_Decorating/", "Decoration_tp.xml").getTexturePackTextureRegionLibrary();
		// Ids from 0 through SAVE_BTN_ID are copied, so the array has SAVE_BTN_ID + 1 slots; if
		// SAVE_BTN_ID were 20, the slots would hold regions 0 to 20.
		decorating_Region = new ITextureRegion[Decoration_tp.SAVE_BTN_ID + 1];
		for (int id = 0; id < decorating_Region.length; id++) {
			decorating_Region[id] = library.get(id);
		}
	}

	/**
	 * One image from the assets, in an atlas of the given size.
	 */
	public TextureRegion getSimpleRegion(int width, int height, String assetPath) {
		// The image is placed alone at 0, 0, so the atlas must be at least as large as the image.
		// Each call makes a new atlas, so asking twice for one image loads it twice.
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(engine.getTextureManager(), width, height);
		TextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, assetPath, 0, 0);
		// Loading the atlas registers it with the texture manager, so the region can be drawn.
		atlas.load();
		return region;
	}

	/**
	 * The pack's regions as tiles: tileCount of them, from the id firstId[0] on.
	 */
	public TiledTextureRegion getAnimatedRegion(String folder, String packXml, int[] firstId, int tileCount) {
		// The pack is parsed and loaded anew on each call.
		TexturePack pack = loadTexturePack(folder, packXml);
		ITextureRegion[] tiles = new ITextureRegion[tileCount];
		for (int tile = 0; tile < tileCount; tile++) {
			// Only firstId[0] is read. With {3} and tileCount 4 the tiles are ids 3, 4, 5 and 6.
			// An empty array throws as soon as tileCount is above zero.
			tiles[tile] = pack.getTexturePackTextureRegionLibrary().get(firstId[0] + tile);
		}
		return new TiledTextureRegion(pack.getTexture(), tiles);
	}

	private TexturePack loadTexturePack(String folder, String packXml) {
		try {
			// The XML is read at folder + packXml, and the texture files it names are looked up in
			// folder.
			TexturePack pack = new TexturePackLoader(activity.getAssets(), engine.getTextureManager()).loadFromAsset(packXml, folder);
			pack.loadTexture();
			return pack;
		} catch (TexturePackParseException e) {
			// The exception is unchecked so callers need no try, and the message carries the full
			// path, such as gfx/scene_Decorating/Decoration_tp.xml.
			throw new IllegalStateException("Texture pack " + folder + packXml, e);
		}
	}
}
