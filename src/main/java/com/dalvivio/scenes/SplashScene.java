/*
 * Shows one full-size sprite, placed at the origin from the splash region, and detaches and drops
 * it when the scene is disposed.
 */
package com.dalvivio.scenes;

import com.dalvivio.base.BaseScene;

import org.andengine.entity.sprite.Sprite;

/**
 * First scene, showing the splash art full screen. SceneManager replaces it with the menu after
 * 2 seconds, so the back key does nothing here.
 */
public class SplashScene extends BaseScene {

	private Sprite splash;

	@Override
	public void createScene() {
		splash = new Sprite(0, 0, resourceManager.splash_region, vbom);
		attachChild(splash);
	}

	@Override
	public void onBackKeyPressed() {
		return;
	}

	@Override
	public void disposeScene() {
		// Detaching removes the sprite from the scene graph. This needs createScene to have run
		// first, because otherwise splash is null.
		splash.detachSelf();
		splash = null;
	}

}
