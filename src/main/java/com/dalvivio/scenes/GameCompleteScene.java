/*
 * Declares a scene whose create, back-key and dispose hooks do nothing.
 */
package com.dalvivio.scenes;

import com.dalvivio.base.BaseScene;

public class GameCompleteScene extends BaseScene{

	@Override
	public void createScene() {
		
	}

	@Override
	public void onBackKeyPressed() {
		
	}

	@Override
	public void disposeScene() {
		
	}

}
