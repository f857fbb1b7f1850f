/*
 * Process-wide holder of the game's shared engine objects and of every texture region, sound,
 * music track and font that the scenes draw and play. GameActivity fills in the engine, activity,
 * camera and vertex buffer manager through prepareManager, and every load method depends on that
 * having happened first. Each scene's resources come in load and unload methods that scenes call
 * as they switch. Loads set the AndEngine factories' static asset base paths before creating
 * assets, so that path is shared state and the last setter wins. Regions and audio are public
 * fields read directly by scenes, and GameActivity checks the two music fields for null to decide
 * what to pause or resume.
 */
package com.dalvivio.managers;

import android.graphics.Color;

import com.dalvivio.base.GameActivity;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourceManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null; its fields stay
     * null until prepareManager and the load methods run.
     */
    private static final ResourceManager INSTANCE = new ResourceManager();

    public Camera camera;
    public Engine engine;

    public VertexBufferObjectManager vbom;
    public GameActivity gameActivity;

    //Splash Scene
    public ITextureRegion splash_region;
    /**
     * Kept so unloadSplashScene can free the texture; it is null before loadSplashScene.
     */
    private BitmapTextureAtlas splashTextureAtlas;

    //Menu Scene
    public ITextureRegion menu_Bg_Region, play_Region, options_Region, help_Region;
    /**
     * Null before loadMenuGraphics and after unloadMenuResources; loadMenuTextures and
     * unloadMenuTextures must only be called in between.
     */
    private BuildableBitmapTextureAtlas menuTextureAtlas;
    /**
     * Null until loadMenuAudios succeeds and again after unloadMenuResources; GameActivity relies
     * on that null to tell whether the menu track is present.
     */
    public Music menu_bg_Music;
    public Sound btn_Sound;

    //Game Scene
    public ITextureRegion game_Bg_region, bubble1_region, bubble2_region, bubble3_region, bubble4_region,
            bubble_green_region;
    public BuildableBitmapTextureAtlas gameTextureAtlas;

    public TextureRegion tryAgain_region, dialog_region;
    /**
     * Holds two frames side by side, cut from a 2 by 1 grid in loadGameTextures.
     */
    public TiledTextureRegion stars_region;
    public Music game_bg_Music;
    public Sound bubble_Sound, tryAgain_Sound;
    public ITextureRegion particle_region;

    //Options
    public ITextureRegion options_bg_region, sound_region, music_region, on_region, off_region;
    public TiledTextureRegion on_off_region;
    private BuildableBitmapTextureAtlas optionsTextureAtlas;

    //Help
    public ITextureRegion help_bg_region,backBtn_region;
    private BuildableBitmapTextureAtlas helpTextureAtlas;

    /**
     * Created in loadSplashScene and never unloaded by this class, so it stays usable in every
     * later scene.
     */
    public Font font;

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Must be called before any load method or scene construction, since both read these fields.
     */
    public static void prepareManager(Engine pEngine, GameActivity activity, Camera camera,
                                      VertexBufferObjectManager pVertexBufferObjectManager) {
        getInstance().engine = pEngine;
        getInstance().gameActivity = activity;
        getInstance().camera = camera;
        getInstance().vbom = pVertexBufferObjectManager;

    }

    public void loadSplashScene() {
        // The region factory's base path is static; every later load resets it before creating its
        // own regions.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // The atlas is the camera's size. The splash image is placed at 0,0 and must fit within
        // the atlas.
        splashTextureAtlas = new BitmapTextureAtlas(gameActivity.getTextureManager(), GameActivity.CAMERA_WIDTH, GameActivity.CAMERA_HEIGHT, TextureOptions.BILINEAR);
        splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas,
                gameActivity.getApplicationContext(), "Splash.png", 0, 0);
        splashTextureAtlas.load();

        // The font is created here, once, as part of the splash load.
        loadFont();
    }

    public void unloadSplashScene() {
        // Only the splash atlas is freed; the font created in loadSplashScene stays loaded.
        splashTextureAtlas.unload();
        splash_region = null;
    }

    // Menu Scene
    public void loadMenuResources() {
        loadMenuGraphics();
        loadMenuAudios();
    }

    /**
     * Unloading and reloading the same atlas frees and restores its texture while the menu regions
     * keep pointing into it, so the menu can be shown again without rebuilding.
     */
    public void unloadMenuTextures() {
        menuTextureAtlas.unload();
    }

    public void loadMenuTextures(){
        menuTextureAtlas.load();

    }
    public void unloadMenuResources() {
        // The atlas is dropped after unloading, so calling this twice, or calling loadMenuTextures
        // afterwards, throws NullPointerException; btn_Sound is not released.
        menuTextureAtlas.unload();
        menuTextureAtlas = null;
        menu_bg_Music.stop();
        menu_bg_Music.release();
        menu_bg_Music = null;

    }

    private void loadMenuGraphics() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/Menu/");
        // Unlike the splash atlas, no positions are given here: the regions are placed when build
        // packs them.
        menuTextureAtlas = new BuildableBitmapTextureAtlas(gameActivity.getTextureManager(), 1024, 1024,
                TextureOptions.BILINEAR);

        menu_Bg_Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas,
                gameActivity.getApplicationContext(), "Menu_BG.png");
        play_Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas,
                gameActivity.getApplicationContext(), "Play.png");

        options_Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas,
                gameActivity.getApplicationContext(), "Options.png");
        help_Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas,
                gameActivity.getApplicationContext(), "Help.png");

        try {
            // Black-pawn packing with 0 border spacing, 1 pixel between sources and 0 padding; if
            // the images do not fit in 1024x1024 the builder throws, the error is logged and the
            // atlas is never loaded.
            menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            menuTextureAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }

    }

    private void loadMenuAudios() {
        MusicFactory.setAssetBasePath("sounds/");
        try {
            // On IOException the error is printed and menu_bg_Music keeps its previous value,
            // which is null on a first load.
            menu_bg_Music = MusicFactory.createMusicFromAsset(gameActivity.getMusicManager(),
                    gameActivity.getApplicationContext(), "Menu_Bg_Music.mp3");
        } catch (IOException e) {
            e.printStackTrace();
        }

        SoundFactory.setAssetBasePath("sounds/");
        try {
            btn_Sound = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(),
                    gameActivity.getApplicationContext(), "button.mp3");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadFont() {
        FontFactory.setAssetBasePath("font/");
        // The font renders its glyphs into this 256x256 texture, so the texture limits how many
        // distinct characters at this size can be held.
        final ITexture mainFontTexture = new BitmapTextureAtlas(gameActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);

        // Size 25, antialiased, with a white fill and a red stroke of width 1.0.
        font = FontFactory.createStrokeFromAsset(gameActivity.getFontManager(), mainFontTexture, gameActivity.getAssets(),
                "vivian.regular.ttf", 25, true, Color.WHITE, 1.0f, Color.RED);

        font.load();
    }
    public void unloadMenuAudios() {

    }

    public void unloadMenuFont() {

    }

    //Game Scene
    public void loadGameResources() {
        // Textures are loaded first, then audio, then the font.
        loadGameTextures();
        loadGameAudios();
        loadGameFont();
    }

    /**
     * Only the music is stopped, released and dropped. The game atlas, regions and sounds stay
     * loaded.
     */
    public void unloadGameResources() {
        // Throws NullPointerException if the game music was never created or this method already
        // ran.
        game_bg_Music.stop();
        game_bg_Music.release();
        game_bg_Music = null;
    }

    public void loadGameTextures() {

        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/Game/");
        // One 1024x1024 atlas holds all ten game images, which build packs below.
        gameTextureAtlas = new BuildableBitmapTextureAtlas(gameActivity.getTextureManager(), 1024, 1024,
                TextureOptions.BILINEAR);

        game_Bg_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas,
                gameActivity.getApplicationContext(), "Game_Bg.png");
        bubble1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas,
                gameActivity.getApplicationContext(), "Bubble_1.png");
        bubble2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas,
                gameActivity.getApplicationContext(), "Bubble_2.png");
        bubble3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas,
                gameActivity.getApplicationContext(), "Bubble_3.png");
        bubble4_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas,
                gameActivity.getApplicationContext(), "Bubble_4.png");
        bubble_green_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas,
                gameActivity.getApplicationContext(), "Bubble_Green.png");
        dialog_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas,
                gameActivity.getApplicationContext(), "Dialog.png");
        // Star_Tile.png is cut into 2 columns and 1 row; for an image 100 pixels wide, each tile
        // would be 50 wide at the full height.
        stars_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas,
                gameActivity.getApplicationContext(), "Star_Tile.png", 2, 1);
        tryAgain_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas,
                gameActivity.getApplicationContext(), "TryAgain.png");

        particle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas,
                gameActivity.getApplicationContext(), "Particle.png");

        try {
            gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            gameTextureAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
    }

    public void loadGameAudios() {

        MusicFactory.setAssetBasePath("sounds/");
        // One try covers all three assets: if the music fails to load, neither sound is created.
        try {
            game_bg_Music = MusicFactory.createMusicFromAsset(gameActivity.getMusicManager(),
                    gameActivity.getApplicationContext(), "Game_Bg_Music.mp3");
            // Only the music base path is set in this method; the sound files resolve against the
            // last SoundFactory base path, which loadMenuAudios sets to sounds/, so that method
            // must have run first.
            bubble_Sound = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(),
                    gameActivity.getApplicationContext(), "bubble pop.mp3");
            // Reuses the button sound file, as a Sound instance separate from btn_Sound.
            tryAgain_Sound = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(),
                    gameActivity.getApplicationContext(), "button.mp3");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void loadGameFont() {

    }

    //Options
    public void loadOptionsResources() {
        // The base path switches to gfx/Options/ so that these file names resolve there.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/Options/");
        optionsTextureAtlas = new BuildableBitmapTextureAtlas(gameActivity.getTextureManager(), 1024, 1024,
                TextureOptions.BILINEAR);

        options_bg_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(optionsTextureAtlas,
                gameActivity.getApplicationContext(), "Options_BG.png");
        music_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(optionsTextureAtlas,
                gameActivity.getApplicationContext(), "Music.png");
        sound_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(optionsTextureAtlas,
                gameActivity.getApplicationContext(), "Sound.png");
        on_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(optionsTextureAtlas,
                gameActivity.getApplicationContext(), "ON.png");
        off_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(optionsTextureAtlas,
                gameActivity.getApplicationContext(), "OFF.png");

        // A 2 by 1 tiled region, with two frames side by side.
        on_off_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(optionsTextureAtlas,
                gameActivity.getApplicationContext(), "On_Off_Tile.png",2,1);


        try {
            optionsTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            optionsTextureAtlas.load();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public void unloadOptions() {
        // Frees and drops the atlas while the option regions stay set but point into an unloaded
        // texture; calling this twice throws NullPointerException.
        optionsTextureAtlas.unload();
        optionsTextureAtlas = null;
    }

    //help
    public void loadHelpResources() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/Help/");
        helpTextureAtlas = new BuildableBitmapTextureAtlas(gameActivity.getTextureManager(), 1024, 1024,
                TextureOptions.BILINEAR);

        // This Help.png is read from gfx/Help/, separate from the menu's Help.png in gfx/Menu/,
        // because the base path was switched above.
        help_bg_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpTextureAtlas,
                gameActivity.getApplicationContext(), "Help.png");
        backBtn_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpTextureAtlas,
                gameActivity.getApplicationContext(), "Back.png");

        try {
            helpTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            helpTextureAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
    }
    public void unloadHelpResources() {
        // As with the options atlas, the help regions remain assigned after this, and a second
        // call throws NullPointerException.
        helpTextureAtlas.unload();
        helpTextureAtlas = null;
    }
}
