/*
 * Builds an options screen with a background and two on/off toggles, one for music and one for
 * sound, whose state lives in static flags on SceneManager. createScene attaches the background
 * and then calls createOptions. createOptions builds each toggle, registers it for touches and
 * seeds its tile and local boolean from the matching SceneManager flag. Releasing a toggle flips
 * that boolean, shows tile 1 for off or 0 for on, and writes the result back to SceneManager. The
 * back key returns to the menu.
 */
package com.dalvivio.scenes;

import com.dalvivio.base.BaseScene;
import com.dalvivio.managers.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class OptionsScene extends BaseScene {

	private Sprite music;
	private Sprite sound;
	private TiledSprite music_on_off_tiledSp;
	private TiledSprite sound_on_off_tiledSp;
	/**
	 * Local copies of the SceneManager flags; each touch handler flips its copy and then writes it
	 * back to the static flag.
	 */
	private boolean isMusicOFF;
	private boolean isSoundOFF;
	
	@Override
	public void createScene() {
		gameActivity.showInterstitial();
		
		attachChild(new Sprite(0, 0, resourceManager.options_bg_region, vbom)
		{
			protected void preDraw(GLState pGLState, Camera pCamera) 
			{
				super.preDraw(pGLState, pCamera);
				// Dithering is enabled on every draw of the background, just before it renders.
				pGLState.enableDither();
			}
		});
		createOptions();
	}
	
	private void createOptions()
	{
		music = new Sprite(300, 220, resourceManager.music_region, vbom);
		sound = new Sprite(300, 260, resourceManager.sound_region, vbom);
		
		
			
			// The start position (200, 200) is replaced by setPosition before the sprite is
			// attached, so only the later position is ever shown.
			music_on_off_tiledSp = new TiledSprite(200, 200, resourceManager.on_off_region, vbom)
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown())
					{
						// Press feedback: the toggle grows to 1.2 on touch down, and release,
						// cancel or outside resets it to 1.
						music_on_off_tiledSp.setScale(1.2f);
						return true;
					}
					else if (pSceneTouchEvent.isActionUp()) 
					{
						isMusicOFF = !isMusicOFF;
						music_on_off_tiledSp.setCurrentTileIndex(isMusicOFF ? 1 : 0);
						if (isMusicOFF)
							SceneManager.isMusicOff = true;
						else
							SceneManager.isMusicOff = false;
						music_on_off_tiledSp.setScale(1f);
						return true;
					} 
					else if (pSceneTouchEvent.isActionCancel()) 
					{
						music_on_off_tiledSp.setScale(1f);
					} 
					else if (pSceneTouchEvent.isActionOutside()) 
					{
						music_on_off_tiledSp.setScale(1f);
					}
					// Cancel, outside and any other action, such as a move, leave the event
					// unconsumed.
					return false;
				}
			};
			
			registerTouchArea(music_on_off_tiledSp);
			// Sync tile and isMusicOFF from the stored flag before the first touch, since the
			// handler flips isMusicOFF rather than reading the flag.
			if (SceneManager.isMusicOff)
			{
				music_on_off_tiledSp.setCurrentTileIndex(1);
				isMusicOFF = true;
			}
			else
			{
				music_on_off_tiledSp.setCurrentTileIndex(0);
				isMusicOFF = false;
			}
			music_on_off_tiledSp.setPosition(500, 220);
			attachChild(music_on_off_tiledSp);
		
			
			sound_on_off_tiledSp = new TiledSprite(200, 200, resourceManager.on_off_region, vbom)
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown())
					{
						sound_on_off_tiledSp.setScale(1.2f);
						return true;
					}
					else if (pSceneTouchEvent.isActionUp()) 
					{
						isSoundOFF = !isSoundOFF;
						sound_on_off_tiledSp.setCurrentTileIndex(isSoundOFF ? 1 : 0);
						if (isSoundOFF)
							SceneManager.isSoundOff = true;
						else
							SceneManager.isSoundOff = false;
						sound_on_off_tiledSp.setScale(1f);
						return true;
					} 
					else if (pSceneTouchEvent.isActionCancel()) 
					{
						sound_on_off_tiledSp.setScale(1f);
					} 
					else if (pSceneTouchEvent.isActionOutside()) 
					{
						sound_on_off_tiledSp.setScale(1f);
					}
					return false;
				}
			};
			
			registerTouchArea(sound_on_off_tiledSp);
			if (SceneManager.isSoundOff)
			{
				sound_on_off_tiledSp.setCurrentTileIndex(1);
				isSoundOFF = true;
			}
			else
			{
				sound_on_off_tiledSp.setCurrentTileIndex(0);
				isSoundOFF = false;
			}
			sound_on_off_tiledSp.setPosition(500, 260);
			attachChild(sound_on_off_tiledSp);
		
		// The labels are attached last, so they draw above the background and toggles.
		attachChild(music);
		attachChild(sound);
	}

	@Override
	public void onBackKeyPressed() {
		gameActivity.showInterstitial();
		// An interstitial is requested both when the scene is created and when leaving it.
		SceneManager.getInstance().loadMenuFromOptions(engine);
	}

	@Override
	public void disposeScene() {
		
	}

}
