/*
 * Holds the game's sound clips in one eagerly created shared instance; load_game_sound fills its
 * public Music fields from the mfx/ asset folder, and scenes then play them directly through
 * getInstance. Until load_game_sound runs, every clip field is null.
 */
package com.velvatec.french.fries.maker.scene;

import com.velvatec.french.fries.maker.manager.ResourceManager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.util.debug.Debug;

public class SoundClass {
	
	public Music theme_music;
	public Music next_sound;
	public Music camera_sound;
	public Music eat_sound,click_sound,click_option_sound,waterSound,fireSound;
	private static SoundClass instance = new SoundClass();
	
	public static SoundClass getInstance() {
		return instance;
	}

	public ResourceManager getResourceManger() {
		return ResourceManager.getInstance();
	}

	public void load_game_sound() {

		// Set before any clip is created so every file name below resolves under mfx/.
		MusicFactory.setAssetBasePath("mfx/");

		// One try covers all clips: an IOException on one file is logged and skips every clip
		// after it, leaving those fields null.
		try {

			theme_music = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(),
							getResourceManger().activity, "themeSound.ogg");
			// The theme repeats without end at 0.9 volume.
			theme_music.setLooping(true);
			theme_music.setVolume(0.9f);

			next_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(),
					getResourceManger().activity, "ting.ogg");

			camera_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(),
					getResourceManger().activity, "img_cap_sound.mp3");
			
			eat_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(),
					getResourceManger().activity, "eat.ogg");
			
			click_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(),
					getResourceManger().activity, "click.mp3");
			
			// The same file is loaded twice as separate Music objects, so each keeps its own
			// playback position.
			click_option_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(),
					getResourceManger().activity, "click.mp3");
			
			waterSound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(),
					getResourceManger().activity, "waterSound.mp3");
			
			fireSound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(),
					getResourceManger().activity, "fire.MP3");
			
				} catch (IOException e) 
			{
				Debug.e(e);
			}
	}

}
