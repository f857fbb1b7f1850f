/*
 * Builds the main menu: a dithered background sprite, looping menu music unless muted, and a child
 * MenuScene with play, options and help items that grow when selected. Clicks play the button
 * sound and are routed by item ID to SceneManager, which replaces this scene. The back key only
 * shows an interstitial.
 */
package com.dalvivio.scenes;

import com.dalvivio.base.BaseScene;
import com.dalvivio.managers.ResourceManager;
import com.dalvivio.managers.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class MainMenuScene extends BaseScene implements
		MenuScene.IOnMenuItemClickListener {

	private MenuScene menuScene;
	private Sprite bg_sp;
	/**
	 * Given to the SpriteMenuItems and matched again in onMenuItemClicked.
	 */
	private final int MENU_PLAY = 0;
	private final int MENU_OPTIONS = 1;
	private final int MENU_HELP = 2;

	@Override
	public void createScene() {
		gameActivity.showInterstitial();
		createBG();
		createMenuButtons();

	}

	private void createBG() {

		bg_sp = new Sprite(0, 0, resourceManager.menu_Bg_Region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		bg_sp.setPosition(0f, 0f);
		attachChild(bg_sp);

		if (!SceneManager.isMusicOff) {
			resourceManager.menu_bg_Music.setLooping(true);
			resourceManager.menu_bg_Music.play();
		}
	}

	private void createMenuButtons() {
		menuScene = new MenuScene(camera);
		menuScene.setPosition(0f, 0f);

		// The decorator scales the item to 1.2 while selected and back to 1 otherwise.
		final IMenuItem playIMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_PLAY, resourceManager.play_Region, vbom),
				1.2f, 1f);

		final IMenuItem optionsIMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_OPTIONS,
						resourceManager.options_Region, vbom), 1.2f, 1f);

		final IMenuItem helpIMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_HELP, resourceManager.help_Region, vbom),
				1.2f, 1f);

		menuScene.addMenuItem(playIMenuItem);
		menuScene.addMenuItem(optionsIMenuItem);
		menuScene.addMenuItem(helpIMenuItem);

		// buildAnimations lays the items out, so the later positions are read from that layout;
		// only play is shifted, 10 units down.
		menuScene.buildAnimations();
		// Disabling the menu's background lets the parent scene's sprite show through.
		menuScene.setBackgroundEnabled(false);

		playIMenuItem.setPosition(playIMenuItem.getX(),
				playIMenuItem.getY() + 10);
		optionsIMenuItem.setPosition(optionsIMenuItem.getX(),
				optionsIMenuItem.getY());
		helpIMenuItem.setPosition(helpIMenuItem.getX(), helpIMenuItem.getY());

		menuScene.setOnMenuItemClickListener(this);
		// As a child scene, the menu draws over this scene and receives its touches.
		setChildScene(menuScene);
	}

	@Override
	public void onBackKeyPressed() {
		// Stays on the menu; no scene change happens here.
		gameActivity.showInterstitial();
		return;
	}

	/**
	 * Menu resources are released by SceneManager.disposeMenuScene, not here.
	 */
	@Override
	public void disposeScene() {

	}

	/**
	 * The click sound plays before routing. Play passes the engine so SceneManager can register
	 * its loading timer, and an unknown ID returns false.
	 */
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene,
			IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		boolean handled = true;
		if (!SceneManager.isSoundOff) {
			ResourceManager.getInstance().btn_Sound.play();
		}
		switch (pMenuItem.getID()) {
		case MENU_PLAY:

			SceneManager.getInstance().createGameScene(engine);
			break;
		case MENU_OPTIONS:

			SceneManager.getInstance().createOptionsScene();

			break;
		case MENU_HELP:
			SceneManager.getInstance().createHelpScene();
			break;
		default:
			handled = false;
			break;
		}
		return handled;
	}

}
