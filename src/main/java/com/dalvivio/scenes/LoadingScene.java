/*
 * Shows a "Loading" label at (370, 240) while SceneManager's two-second timer prepares the next
 * scene, and ignores the back key.
 */
package com.dalvivio.scenes;

import com.dalvivio.base.BaseScene;

import org.andengine.entity.text.Text;

public class LoadingScene extends BaseScene {

	@Override
	public void createScene() {
		attachChild(new Text(370, 240, resourceManager.font, "Loading", vbom));
	}

	@Override
	public void onBackKeyPressed() {
		return;
	}

	@Override
	public void disposeScene() {

	}

}
