/*
 * Shows a dithered help background and a back button. Both the button's release and the back key
 * return to the menu through SceneManager.loadMenuFromHelp, which disposes this scene. An
 * interstitial is shown when the scene is built and again on the back key.
 */
package com.dalvivio.scenes;

import com.dalvivio.base.BaseScene;
import com.dalvivio.managers.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class HelpScene extends BaseScene {

	private Sprite back_btn;

	@Override
	public void createScene() {
		gameActivity.showInterstitial();
		attachChild(new Sprite(0, 0, resourceManager.help_bg_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				// Turns on GL dithering for the background image's draw.
				pGLState.enableDither();
			}
		});

		back_btn = new Sprite(10, 100, resourceManager.backBtn_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Press enlarges the button and release restores it and navigates; other touch
				// actions, such as moves, return false.
				boolean isHandled = false;
				if (pSceneTouchEvent.isActionDown()) {
					back_btn.setScale(1.2f);
					isHandled = true;
				} else if (pSceneTouchEvent.isActionUp()) {
					back_btn.setScale(1.0f);
					isHandled = true;
					SceneManager.getInstance().loadMenuFromHelp();
				}
				return isHandled;
			}
		};
		attachChild(back_btn);
		registerTouchArea(back_btn);

	}

	@Override
	public void onBackKeyPressed() {
		gameActivity.showInterstitial();
		SceneManager.getInstance().loadMenuFromHelp();
		return;
	}

	/**
	 * Resources are released by SceneManager.disposeHelpScene, not here.
	 */
	@Override
	public void disposeScene() {

	}

}
