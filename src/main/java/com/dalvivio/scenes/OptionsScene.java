package com.dalvivio.scenes;

import com.dalvivio.base.BaseScene;
import com.dalvivio.managers.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

/**
 * Options screen with two on/off toggles that write SceneManager.isMusicOff and isSoundOff; tile 1
 * shows off, tile 0 shows on.
 */
public class OptionsScene extends BaseScene {

	private Sprite music;
	private Sprite sound;
	private TiledSprite on_off_tiledSp1;
	private TiledSprite on_off_tiledSp2;
	private boolean isOFF1;
	private boolean isOFF2;
	
	@Override
	public void createScene() {
		gameActivity.showInterstitial();
		
		attachChild(new Sprite(0, 0, resourceManager.options_bg_region, vbom)
		{
			protected void preDraw(GLState pGLState, Camera pCamera) 
			{
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		});
		createOptions();
	}
	
	private void createOptions()
	{
		music = new Sprite(300, 220, resourceManager.music_region, vbom);
		sound = new Sprite(300, 260, resourceManager.sound_region, vbom);
		
		
			
			on_off_tiledSp1 = new TiledSprite(200, 200, resourceManager.on_off_region, vbom)
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown())
					{
						on_off_tiledSp1.setScale(1.2f);
						return true;
					}
					else if (pSceneTouchEvent.isActionUp()) 
					{
						// The flag flips only on release, so one tap toggles once; the down event
						// only enlarges the sprite as press feedback.
						isOFF1 = !isOFF1;
						on_off_tiledSp1.setCurrentTileIndex(isOFF1 ? 1 : 0);
						if (isOFF1)
							SceneManager.isMusicOff = true;
						else
							SceneManager.isMusicOff = false;
						on_off_tiledSp1.setScale(1f);
						return true;
					} 
					else if (pSceneTouchEvent.isActionCancel()) 
					{
						// Cancel or outside leave the flag unchanged but must reset the scale, or
						// the toggle stays enlarged after an aborted press.
						on_off_tiledSp1.setScale(1f);
					} 
					else if (pSceneTouchEvent.isActionOutside()) 
					{
						on_off_tiledSp1.setScale(1f);
					}
					return false;
				}
			};
			
			registerTouchArea(on_off_tiledSp1);
			// Sync tile and isOFF1 from the stored flag before the first touch, since the handler
			// flips isOFF1 rather than reading the flag.
			if (SceneManager.isMusicOff)
			{
				on_off_tiledSp1.setCurrentTileIndex(1);
				isOFF1 = true;
			}
			else
			{
				on_off_tiledSp1.setCurrentTileIndex(0);
				isOFF1 = false;
			}
			// Replaces the (200, 200) constructor position, putting the toggle on the music
			// label's row at y 220.
			on_off_tiledSp1.setPosition(500, 220);
			attachChild(on_off_tiledSp1);
		
			
			// Same behaviour as the music toggle, bound to isSoundOff.
			on_off_tiledSp2 = new TiledSprite(200, 200, resourceManager.on_off_region, vbom)
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown())
					{
						on_off_tiledSp2.setScale(1.2f);
						return true;
					}
					else if (pSceneTouchEvent.isActionUp()) 
					{
						isOFF2 = !isOFF2;
						on_off_tiledSp2.setCurrentTileIndex(isOFF2 ? 1 : 0);
						if (isOFF2)
							SceneManager.isSoundOff = true;
						else
							SceneManager.isSoundOff = false;
						on_off_tiledSp2.setScale(1f);
						return true;
					} 
					else if (pSceneTouchEvent.isActionCancel()) 
					{
						on_off_tiledSp2.setScale(1f);
					} 
					else if (pSceneTouchEvent.isActionOutside()) 
					{
						on_off_tiledSp2.setScale(1f);
					}
					return false;
				}
			};
			
			registerTouchArea(on_off_tiledSp2);
			if (SceneManager.isSoundOff)
			{
				on_off_tiledSp2.setCurrentTileIndex(1);
				isOFF2 = true;
			}
			else
			{
				on_off_tiledSp2.setCurrentTileIndex(0);
				isOFF2 = false;
			}
			on_off_tiledSp2.setPosition(500, 260);
			attachChild(on_off_tiledSp2);
		
		attachChild(music);
		attachChild(sound);
	}

	@Override
	public void onBackKeyPressed() {
		// The interstitial is shown on leaving as well as on entering this scene.
		gameActivity.showInterstitial();
		SceneManager.getInstance().loadMenuFromOptions(engine);
	}

	@Override
	public void disposeScene() {
		
	}

}
