/*
 * Creates one bubble sprite at a random x at y 450 with random velocities, then attaches it to the
 * game scene and registers it for touch. Each frame moves it by its velocities. It is removed when
 * it drifts off screen, or when tapped, which also plays the pop sound and adds the bubble's
 * score. Removal is delegated to GameScene, which detaches the sprite on the update thread and
 * drops this object from bubbleList.
 */
package com.dalvivio.objects;

import com.dalvivio.base.GameActivity;
import com.dalvivio.scenes.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class Bubble {

	private int xVelocity;
	private int yVelocity;
	private int bubble_Width;
	private int bubble_Height;
	private int score;
	private ITextureRegion particle_region;
	public Sprite bubble;
	private ITextureRegion bubble_region;
	private VertexBufferObjectManager vbom;
	private GameScene gameScene;

	public Bubble(ITextureRegion bubble_region, int w, int h, int score,
			VertexBufferObjectManager vbom, GameScene gameScene) {
		this.bubble_region = bubble_region;
		this.bubble_Width = w;
		this.bubble_Height = h;
		this.score = score;
		this.vbom = vbom;
		this.gameScene = gameScene;
		createBubble();
		// Fetched after createBubble, so the sprite's callbacks must not depend on it.
		particle_region = gameScene.getPointRegion();
	}

	private void createBubble() {

		// Integer in -5..5: Math.random()*11 is below 11 and the cast truncates, e.g. 0.99 gives
		// 10.89, then 10, then 5.
		xVelocity = -5 + (int) (Math.random() * ((5 - -5) + 1));
		// Math.round gives 0..6, adding 0.5 and truncating leaves it unchanged, so the upward
		// speed is 0..6 units per frame.
		yVelocity = (int) (0.5 + Math.round(Math.random() * 6));
		// x is rounded from 0..CAMERA_WIDTH; the y of 450 starts the bubble near the bottom.
		bubble = new Sprite(Math.round(Math.random() * ((GameActivity.CAMERA_WIDTH - 1) + 1)),
				450, bubble_Width, bubble_Height, bubble_region, vbom) {
			// Once set, movement and the superclass update stop, so the off-screen removal is
			// queued only once.
			private boolean isOffScreen;

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (!isOffScreen) {
					// The step is a fixed amount per frame, independent of pSecondsElapsed.
					int pX = (int) (bubble.getX() + xVelocity);
					int pY = (int) (bubble.getY() - yVelocity);
					bubble.setPosition(pX, pY);
					// Off-screen means more than 50 above the top, or 100 past either side of the
					// camera's width.
					if (bubble.getY() < -50 || bubble.getX() < -100
							|| bubble.getX() > GameActivity.CAMERA_WIDTH + 100) {
						isOffScreen = true;
						removeBubble(this);
					}
					super.onManagedUpdate(pSecondsElapsed);
				}
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Sound, removal and scoring happen for every touch event the sprite receives;
				// returning true consumes the event.
				gameScene.playBubbleSound();
				removeBubble(this);
				gameScene.addScore(score);
				return true;
			}
		};
		gameScene.registerTouchArea(bubble);
		gameScene.attachChild(bubble);
	}

	/**
	 * The sprite detaches later on the update thread, but its touch area is unregistered
	 * immediately so it takes no more touches.
	 */
	private void removeBubble(final Sprite sprite) {
		Debug.e("Click ok ok ok" + gameScene.bubbleList.size());
		gameScene.removeBubble(sprite, this);
		gameScene.unregisterTouchArea(bubble);
	}
}
