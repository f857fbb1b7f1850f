/*
 * Keeps one reference per scene and switches the engine between them. Each transition loads the
 * next scene's resources from ResourceManager, builds the scene, hands it to the engine through
 * setScene, and unloads and disposes the scene being left. Moves between the menu and the game
 * show a LoadingScene first and build the target scene only after a one-shot two-second engine
 * timer. Each dispose method dereferences its scene field, so that scene must have been created
 * and not yet disposed.
 */
package com.dalvivio.managers;

import com.dalvivio.base.BaseScene;
import com.dalvivio.scenes.GameScene;
import com.dalvivio.scenes.HelpScene;
import com.dalvivio.scenes.LoadingScene;
import com.dalvivio.scenes.MainMenuScene;
import com.dalvivio.scenes.OptionsScene;
import com.dalvivio.scenes.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;

public class SceneManager {
	/**
	 * Read by the scenes before starting music or playing sounds; true suppresses playback.
	 */
	public static boolean isMusicOff;
	public static boolean isSoundOff;
	/**
	 * Created eagerly when the class loads, so the engine field below is read from ResourceManager
	 * at that moment; ResourceManager's engine must already be set by then.
	 */
	public static final SceneManager INSTANCE = new SceneManager();
	private BaseScene currentScene;
	private BaseScene splashScene;
	private BaseScene mainMenuScene;
	private BaseScene gameScene;
	private BaseScene loadingScene;
	private BaseScene optionsScene;
	private BaseScene helpScene;
	private final Engine engine = ResourceManager.getInstance().engine;

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Hands the scene to the engine and records it, so getCurrentScene reports the last scene
	 * shown through here.
	 */
	public void setScene(BaseScene scene) {
		engine.setScene(scene);
		currentScene = scene;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	/**
	 * The splash scene is only recorded as current, not given to the engine; the caller receives
	 * it and is expected to install it.
	 */
	public Scene createSplashScene() {
		ResourceManager.getInstance().loadSplashScene();
		splashScene = new SplashScene();
		currentScene = splashScene;
		return currentScene;
	}

	/**
	 * Needs a prior createSplashScene; after this, splashScene is null and a second call would
	 * fail.
	 */
	public void disposeSplashScene() {
		ResourceManager.getInstance().unloadSplashScene();
		splashScene.disposeScene();
		splashScene = null;
	}

	/**
	 * The menu becomes the engine's scene before the splash is disposed, so the splash is no
	 * longer displayed when its resources are unloaded.
	 */
	public void createMenuScene() {
		ResourceManager.getInstance().loadMenuResources();
		mainMenuScene = new MainMenuScene();
		setScene(mainMenuScene);
		disposeSplashScene();
	}

	private void disposeMenuScene() {
		ResourceManager.getInstance().unloadMenuResources();
		mainMenuScene.disposeScene();
		mainMenuScene = null;
	}

	/**
	 * The menu is torn down first and its resources unloaded before the options resources load.
	 */
	public void createOptionsScene() {
		disposeMenuScene();
		ResourceManager.getInstance().loadOptionsResources();
		optionsScene = new OptionsScene();
		setScene(optionsScene);
	}

	/**
	 * The loading scene is built and shown at once, while menu resources are unloaded. The heavier
	 * game resource load waits for the timer, so "Loading" appears before the pause.
	 */
	public void createGameScene(final Engine mEngine) {
		loadingScene = new LoadingScene();
		disposeMenuScene();
		setScene(loadingScene);

		mEngine.registerUpdateHandler(new TimerHandler(2f,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// Unregistering inside the callback makes the timer fire only once.
						mEngine.unregisterUpdateHandler(pTimerHandler);
						loadingScene.disposeScene();
						loadingScene = null;
						ResourceManager.getInstance().loadGameResources();
						gameScene = new GameScene();
						setScene(gameScene);
					}
				}));
	}

	public void loadMenuFromOptions(final Engine engine) {
		// The menu rebuild is deferred to a one-shot 0.1-second timer. The options scene is
		// disposed only after the menu is set, so the engine never shows a disposed scene.
		engine.registerUpdateHandler(new TimerHandler(0.1f,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						engine.unregisterUpdateHandler(pTimerHandler);
						// Menu resources are reloaded here because leaving the menu for the
						// options unloaded them.
						ResourceManager.getInstance().loadMenuResources();
						mainMenuScene = new MainMenuScene();
						setScene(mainMenuScene);
						disposeOptionsScene();
					}
				}));
	}

	/**
	 * Unlike the options path, this runs synchronously and disposes the help scene before the menu
	 * replaces it on the engine.
	 */
	public void loadMenuFromHelp() {
		disposeHelpScene();

		ResourceManager.getInstance().loadMenuResources();
		mainMenuScene = new MainMenuScene();
		setScene(mainMenuScene);
	}

	private void disposeOptionsScene() {
		ResourceManager.getInstance().unloadOptions();
		optionsScene.disposeScene();
		optionsScene = null;
	}

	/**
	 * Mirror of createGameScene: game resources are unloaded, "Loading" is shown, and the menu is
	 * rebuilt two seconds later.
	 */
	public void loadMenuScene(final Engine mEngine) {
		loadingScene = new LoadingScene();
		disposeGameScene();
		setScene(loadingScene);

		mEngine.registerUpdateHandler(new TimerHandler(2f,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						mEngine.unregisterUpdateHandler(pTimerHandler);
						loadingScene.disposeScene();
						loadingScene = null;
						ResourceManager.getInstance().loadMenuResources();
						mainMenuScene = new MainMenuScene();
						setScene(mainMenuScene);
					}
				}));
	}

	private void disposeGameScene() {
		ResourceManager.getInstance().unloadGameResources();
		gameScene.disposeScene();
		gameScene = null;
	}

	/**
	 * Restarts a round without a loading screen or delay. Disposing the old GameScene resets its
	 * score, timer and HUD, and the new instance starts a fresh 60-second round.
	 */
	public void ReGameScene() {
		ResourceManager.getInstance().unloadGameResources();
		gameScene.disposeScene();
		gameScene = null;
		ResourceManager.getInstance().loadGameResources();
		gameScene = new GameScene();
		setScene(gameScene);
	}

	/**
	 * Menu resources are released before the help resources load, as in createOptionsScene.
	 */
	public void createHelpScene() {
		disposeMenuScene();
		ResourceManager.getInstance().loadHelpResources();
		helpScene = new HelpScene();
		setScene(helpScene);
	}

	/**
	 * Public because loadMenuFromHelp calls it; needs helpScene to be non-null.
	 */
	public void disposeHelpScene() {
		ResourceManager.getInstance().unloadHelpResources();
		helpScene.disposeScene();
		helpScene = null;
	}

}
