/*
 * Singleton that loads and plays the game's audio through libGDX, doing nothing while
 * MyGlobal.isLittlePhone is set. Construction runs init, which takes the shared MyGlobal.manager,
 * loads the two background tracks as Music, creates the stone loop straight from its internal file
 * and caches each short effect as a Sound in a name-keyed map. The play and stop methods then act
 * on the static Music fields and the map, reading volumes from MyGlobal at call time.
 * releaseInstance unloads the cached effects and clears the singleton, so the next getInstance
 * builds a new instance and loads again.
 */
package com.zenvonia.skatingman.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;
import java.util.Map;

public class MySoundHandle {
	private boolean isPlayingBGM = false;
	private static MySoundHandle instance;
	public static Music stoneMusic; //创建石头音效
	private AssetManager manager;
	private final Map<String, Sound> sounds = new HashMap<String, Sound>();
	/**
	 * Makes the loading block in init run once per instance; it is cleared only after every
	 * resource has loaded.
	 */
	private boolean isNotInit = true;
	
	private MySoundHandle() {
		init();
	}

	/**
	 * The first call triggers init and its blocking loads.
	 */
	public static MySoundHandle getInstance() {
		if (instance == null) {

			instance = new MySoundHandle();
		}

		return instance;
	}

	public static void releaseInstance() {
		if (instance != null) {
			instance.destroy();
			instance = null;
		}
	}

	public static final String BasePath = "audio/";
	public static final String SuffixOgg = ".ogg";
	public static final String SuffixWav = ".wav";
	public static String[] SoundNameOgg = { "s_dead_crash", "s_dead_crash2",
			"s_dead_fall", "s_dead_human", "s_dead_thorn2", "s_fall",
			"s_gold2", "s_item", "s_jump2", "s_stone2","s_buy","s_button" };
	public static String[] SoundNameWav = { "m_game", "m_main" };

	public static Music curMusic = null;
	public static Music bgmusic1 = null;
	public static Music bgmusic2 = null;

	public void PlayBGM1() {
		if(!MyGlobal.isLittlePhone){
			// A volume of 0 skips playback, so a muted setting never starts the track; both tracks
			// are stopped first so only one loops at a time.
			if (MyGlobal.bgmVolume != 0 && bgmusic1 != null) {
				bgmusic1.stop();
				bgmusic2.stop();
				bgmusic1.setVolume(MyGlobal.bgmVolume);
				bgmusic1.setLooping(true);
				bgmusic1.play();
				System.out.println("play"); 
				System.out.println("bgmusic1:" + bgmusic1);
			}
		}
	}

	public void PlayBGM2() {
		if(!MyGlobal.isLittlePhone){
			if (MyGlobal.bgmVolume != 0 && bgmusic2 != null) {
				bgmusic2.stop();
				bgmusic1.stop();
				bgmusic2.setVolume(MyGlobal.bgmVolume);
				bgmusic2.setLooping(true);
				bgmusic2.play();
				System.out.println("play"); 
				System.out.println("bgmusic2:" + bgmusic2);
			}
		}
	}

	/**
	 * The stone sound is a looping Music at the effect volume rather than the BGM volume, and it
	 * keeps playing until StopStone.
	 */
	public void PlayStone() {		
		if (stoneMusic != null) {
			stoneMusic.setLooping(true);
			stoneMusic.setVolume(MyGlobal.soundVolume);
			stoneMusic.play();
			System.out.println("play"); 
			System.out.println("stone");
		}
	}

	public void StopBGM1() {
		if(!MyGlobal.isLittlePhone){
			if (bgmusic1 != null) {
				bgmusic1.stop();
				System.out.println("stop");
				System.out.println("bgmusic1:" + bgmusic1);
			}
		}
	}

	public void StopBGM2() {	
		if(!MyGlobal.isLittlePhone){
			if (bgmusic2 != null) {
				bgmusic2.stop();
				System.out.println("stop");
				System.out.println("bgmusic2:" + bgmusic2);
			}
		}
	}

	public void StopStone() {
		if (stoneMusic != null) {
			stoneMusic.stop();
			System.out.println("stop");
			System.out.println("stone");			
		}
	}

	public void destroy() {

		unloadSounds(SoundNameOgg, SuffixOgg);
	}

	public void init() {
		if(!MyGlobal.isLittlePhone){
			setAssetManager(MyGlobal.manager);
			if(isNotInit){
				manager.load("audio/m_main.ogg", Music.class);
				manager.load("audio/m_game.ogg", Music.class);	
				// finishLoading blocks until the queued tracks are ready, so the get calls below
				// can return them.
				manager.finishLoading();
				
				bgmusic1 = manager.get("audio/m_main.ogg");
				bgmusic2 = manager.get("audio/m_game.ogg");
				// The field is static and outlives releaseInstance, so a stone Music left by an
				// earlier instance is disposed before it is replaced.
				if (stoneMusic != null) stoneMusic.dispose();
				stoneMusic = Gdx.audio.newMusic(Gdx.files.internal("audio/s_stone2.ogg")); //静态加载
				System.out.println("\ufffd\ufffd\ufffd\ufffdBGM\ufffd\ufffd\u0534");
				loadSounds(SoundNameOgg, SuffixOgg);
				isNotInit = false;
			}
		}		
	}

	public boolean isPlayingBGM() {
		return isPlayingBGM;
	}

	public void loadSound(String name) {
		if(!MyGlobal.isLittlePhone){
			this.loadSound(name, SuffixOgg);
		}
	}

	/**
	 * Entries are keyed by bare name without suffix, so once a name is cached, loading it again
	 * with another suffix does nothing. An asset already in the manager is reused; otherwise it is
	 * queued and loaded synchronously.
	 */
	public void loadSound(String name, String suffix) {
		if(!MyGlobal.isLittlePhone){
			if (!sounds.containsKey(name)) {
				Sound sound = null;
				if (manager != null && manager.isLoaded(BasePath + name + suffix, Sound.class)) {
					sound = manager.get(BasePath + name + suffix, Sound.class);
					System.out.println("\ufffd\ufffd\u0427\ufffd\ufffd\u0534\ufffd\u047e\ufffd\ufffd\ufffd\ufffd\ufffd: " + name + suffix);
				} else {
					manager.load(BasePath + name + suffix, Sound.class);
					MyGlobal.manager.finishLoading();
					sound = manager.get(BasePath + name + suffix, Sound.class);				
					System.out.println("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0427\ufffd\ufffd\u0534: " + name + suffix);
				}
				sounds.put(name, sound);
			}
		}
	}

	public void loadSounds(String[] names) {
		if(!MyGlobal.isLittlePhone){
			for (String name : names) {
				this.loadSound(name);
			}
		}
	}

	public void loadSounds(String[] names, String suffix) {
		if(!MyGlobal.isLittlePhone){
			for (String name : names) {
				this.loadSound(name, suffix);
			}
		}
	}

	public void playButtonSound() {
		playSound("s_button", MyGlobal.soundVolume);
	}
	
	public void playBuySound() {
		playSound("s_buy", MyGlobal.soundVolume);
	}

	/**
	 * An unknown name only prints a message; nothing is thrown.
	 */
	public void playSound(String name, float volume) {
		if(!MyGlobal.isLittlePhone){
			Sound sound = sounds.get(name);
			if (sound != null) {
				sound.play(volume);
			} else {
				System.out.println("\ufffd\ufffd\u0427\u00fb\ufffd\u043c\ufffd\ufffd\u063d\ufffd\ufffd\ufffd:" + name);
			}
		}
	}

	public void setAssetManager(AssetManager assetManager) {
		this.manager = assetManager;
	}

	public void setStonevolume(float volume)
	{
		if (stoneMusic != null) {
			stoneMusic.setVolume(volume);
		}
	}
	
	/**
	 * soundId picks the one playing instance returned by Sound.play; a name not in the map is
	 * ignored.
	 */
	public void setVolume(String name, long soundId, float volume) {
		if(!MyGlobal.isLittlePhone){
			Sound sound = sounds.get(name);
			if (sound != null) {
				sound.setVolume(soundId, volume);
			}
		}
	}

	/**
	 * Assets the manager holds are released through unload so its reference counts stay right,
	 * while others are disposed directly; the map entry goes either way, so a later loadSound
	 * loads the file again.
	 */
	public void unloadSound(String name, String suffix) {
		if(!MyGlobal.isLittlePhone){
			System.out.println("\u0436\ufffd\ufffd\ufffd\ufffd\u0427\ufffd\ufffd\u0534:" + name + suffix);
			Sound sound = sounds.get(name);
			if (sound != null) {
				if (manager != null && manager.isLoaded(BasePath + name + suffix, Sound.class)) {
					manager.unload(BasePath + name + suffix);
				} else {
					sound.dispose();
				}

				sounds.remove(name);
			}
		}
	}

	public void unloadSounds(String[] names, String suffix) {
		if(!MyGlobal.isLittlePhone){
			for (String name : names) {
				this.unloadSound(name, suffix);
			}
		}
	}	
}
