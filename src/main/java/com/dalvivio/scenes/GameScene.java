/*
 * Runs one timed round. createScene adds the background and music, a HUD with score and time
 * texts, and a repeating one-second timer. Each tick shows the remaining time and spawns eight
 * random Bubble objects into bubbleList. Once the counter drops below zero, the timer stops, a
 * result dialog with stars and a try-again button appears, and every bubble is removed. Bubbles
 * call back into addScore, playBubbleSound and removeBubble. Removals are queued onto the engine's
 * update thread, and disposeScene clears the HUD, counters and references when SceneManager leaves
 * or restarts the round.
 */
package com.dalvivio.scenes;

import com.dalvivio.base.BaseScene;
import com.dalvivio.managers.SceneManager;
import com.dalvivio.objects.Bubble;

import java.util.ArrayList;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.color.Color;

public class GameScene extends BaseScene {
	private HUD gameHUD;
	private Text display_Score;
	private Text remainingText;
	/**
	 * Shared with Bubble, which reads its size; set to null on dispose, which the queued removals
	 * check for.
	 */
	public ArrayList<Bubble> bubbleList = new ArrayList<Bubble>();
	/**
	 * Shown and then decremented each tick; reset to 60 at round end and on dispose.
	 */
	private int timeRemaining = 60;
	private TimerHandler handler;
	private int score;
	private Text scoreText;
	private Sprite dialog, tryAgain_sp;

	@Override
	public void createScene() {
		// Attached before the bubbles so they draw over it.
		attachChild(new Sprite(0, 0, resourceManager.game_Bg_region, vbom));

		createBG();
		createHUD();
		createTimer();

	}

	private void createTimer() {

		// Repeats every second until timeRemaining drops below zero. Kept in handler so disposeScene
		// can stop the timer if the scene is left mid-round.
		engine.registerUpdateHandler(handler = new TimerHandler(1.0f, true,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {

						// Post-decrement shows the value before lowering it: ticks show 60 down to
						// 0, and the tick showing 0 leaves -1, which ends the round after 61
						// ticks.
						remainingText.setText("Time : " + timeRemaining--);
						for (int i = 0; i < 8; i++) {
							// Rounding 0..4 makes types 0 and 4 each half as likely as 1, 2 or 3:
							// 0.1 gives 0.4 and rounds to 0, while 0.9 gives 3.6 and rounds to 4.
							int bubbleType = (int) Math
									.round(Math.random() * 4);
							Bubble bubbleObj = new Bubble(
									getBubbleTexture(bubbleType),
									(int) getBubbleWidth(bubbleType),
									(int) getBubbleHeight(bubbleType),
									getBubbleScore(bubbleType), vbom,
									GameScene.this);
							bubbleList.add(bubbleObj);

						}

						if (timeRemaining < 0) {
							engine.unregisterUpdateHandler(pTimerHandler);
							timeRemaining = 60;
							createDialog();
							// Size is read once; removeBubble only queues work on the update
							// thread, so the list does not shrink during this loop.
							int size = bubbleList.size();
							for (int i = 0; i < size; i++) {
								Bubble bubbleObj = bubbleList.get(i);
								unregisterTouchArea(bubbleObj.bubble);
								removeBubble(bubbleObj.bubble, bubbleObj);
							}
							return;
						}
					}

					// Points per bubble type, indexed like getBubbleTexture. Any other index
					// scores 0.
					private int getBubbleScore(int bubbleType) {
						int score = 0;
						switch (bubbleType) {
						case 0:
							score = 10;
							break;
						case 1:
							score = 25;
							break;
						case 2:
							score = 75;
							break;
						case 3:
							score = 100;
							break;
						case 4:
							score = 50;
							break;
						}
						return score;
					}

					// Width and height come from the texture region, so each bubble is drawn at
					// its image's native size; an index outside 0..4 gives 0.
					private float getBubbleWidth(int bubbleType) {
						float width = 0;
						switch (bubbleType) {
						case 0:
							width = resourceManager.bubble1_region
									.getWidth();
							break;
						case 1:
							width = resourceManager.bubble2_region
									.getWidth();
							break;
						case 2:
							width = resourceManager.bubble3_region
									.getWidth();
							break;
						case 3:
							width = resourceManager.bubble4_region
									.getWidth();
							break;
						case 4:
							width = resourceManager.bubble_green_region
									.getWidth();
							break;
						}
						return width;
					}

					private float getBubbleHeight(int bubbleType) {
						float height = 0;
						switch (bubbleType) {
						case 0:
							height = resourceManager.bubble1_region
									.getHeight();
							break;
						case 1:
							height = resourceManager.bubble2_region
									.getHeight();
							break;
						case 2:
							height = resourceManager.bubble3_region
									.getHeight();
							break;
						case 3:
							height = resourceManager.bubble4_region
									.getHeight();
							break;
						case 4:
							height = resourceManager.bubble_green_region
									.getHeight();
							break;
						}
						return height;
					}

					// Same index order as getBubbleScore, so a type's image and points match; an
					// index outside 0..4 yields null.
					private ITextureRegion getBubbleTexture(int bubbleType) {
						ITextureRegion region = null;
						switch (bubbleType) {
						case 0:
							region = resourceManager.bubble1_region;
							break;
						case 1:
							region = resourceManager.bubble2_region;
							break;
						case 2:
							region = resourceManager.bubble3_region;
							break;
						case 3:
							region = resourceManager.bubble4_region;
							break;
						case 4:
							region = resourceManager.bubble_green_region;
							break;
						}
						return region;
					}
				}));
	}

	/**
	 * The score text, stars and try-again button are children of the dialog, so they are
	 * positioned relative to it; the button's touch area is registered on the scene.
	 */
	private void createDialog() {
		dialog = new Sprite(100, 100, resourceManager.dialog_region, vbom);
		display_Score = new Text(150, 50, resourceManager.font,
				"Bubble Tap Score : " + score, vbom);
		attachChild(dialog);
		dialog.attachChild(display_Score);

		tryAgain_sp = new Sprite(200, 230, resourceManager.tryAgain_region,
				vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The sound plays for every touch event on the button, before the down/up checks.
				if (!SceneManager.isSoundOff) {
					resourceManager.tryAgain_Sound.play();
				}
				if (pSceneTouchEvent.isActionDown()) {
					tryAgain_sp.setScale(1.5f);
				}
				// Release restarts the round via ReGameScene, which disposes this scene and
				// installs a new GameScene.
				if (pSceneTouchEvent.isActionUp()) {
					tryAgain_sp.setScale(1.0f);
					gameActivity.showInterstitial();
					SceneManager.getInstance().ReGameScene();
				}
				return true;
			}

		};

		dialog.attachChild(tryAgain_sp);
		registerTouchArea(tryAgain_sp);
		attachStars();
	}

	public TiledSprite star1;
	private TiledSprite star2, star3;

	private void attachStars() {

		star1 = new TiledSprite(250, 100, resourceManager.stars_region, vbom);
		star2 = new TiledSprite(300, 100, resourceManager.stars_region, vbom);
		star3 = new TiledSprite(350, 100, resourceManager.stars_region, vbom);

		dialog.attachChild(star1);
		dialog.attachChild(star2);
		dialog.attachChild(star3);

		displayStars(score);
	}

	/**
	 * Sets the star tiles from the score: below 5000 only star1 gets tile 0, 5000–9999 gives star1
	 * and star2 tile 0, and 10000 or more gives all three tile 0. For example, 7500 leaves only
	 * star3 on tile 1.
	 */
	private void displayStars(int score) {
		if (score < 5000) {
			star1.setCurrentTileIndex(0);
			star2.setCurrentTileIndex(1);
			star3.setCurrentTileIndex(1);
		} else if (score >= 5000 && score < 10000) {
			star1.setCurrentTileIndex(0);
			star2.setCurrentTileIndex(0);
			star3.setCurrentTileIndex(1);
		} else if (score >= 10000) {
			star1.setCurrentTileIndex(0);
			star2.setCurrentTileIndex(0);
			star3.setCurrentTileIndex(0);
		}

		// The score and time HUD is hidden once the result dialog is up.
		camera.getHUD().setVisible(false);
	}

	private void createBG() {
		setBackground(new Background(Color.BLACK));
		// Music loops for the whole round unless isMusicOff is set.
		if (!SceneManager.isMusicOff) {
			resourceManager.game_bg_Music.setLooping(true);
			resourceManager.game_bg_Music.play();
		}
	}

	private void createHUD() {
		gameHUD = new HUD();
		// AndEngine sizes a Text's buffer from its initial string, so the longer placeholder
		// reserves room for up to six score digits before it is replaced.
		scoreText = new Text(0, 0, resourceManager.font, "Score : 012345", vbom);
		scoreText.setText("Score : 0");
		gameHUD.attachChild(scoreText);

		// "Time : 60" reserves the nine characters the timer needs, down to "Time : 0".
		remainingText = new Text(640, 0, resourceManager.font, "Time : 60", vbom);
		remainingText.setText("Time : 00");
		gameHUD.attachChild(remainingText);
		camera.setHUD(gameHUD);
	}

	/**
	 * Called by Bubble on each tap; the text must stay within the length reserved in createHUD.
	 */
	public void addScore(int i) {
		score += i;
		scoreText.setText("Score : " + score);
	}

	@Override
	public void onBackKeyPressed() {
		// Leaving goes through loadMenuScene, which disposes this scene and shows "Loading" before
		// the menu.
		gameActivity.showInterstitial();
		SceneManager.getInstance().loadMenuScene(engine);
		return;
	}

	@Override
	public void disposeScene() {
		// Removing the HUD and recentring the camera at (400, 240) keep the score and time from
		// showing over the next scene.
		camera.setHUD(null);
		camera.setCenter(400, 240);
		remainingText = null;
		timeRemaining = 60;
		// Clearing the list makes removals still queued on the update thread skip it.
		bubbleList = null;
		score = 0;
		scoreText = null;
		// Stops the per-second timer if the round is left early.
		engine.unregisterUpdateHandler(handler);
		dialog = null;
		star1 = null;
		star2 = null;
		star3 = null;
		tryAgain_sp = null;
	}

	/**
	 * Detaching and list removal run on the engine's update thread instead of inside a touch or
	 * sprite update callback.
	 */
	public void removeBubble(final Sprite sprite, final Bubble bubble) {

		engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				sprite.detachSelf();
				// The scene may have been disposed since the removal was queued.
				if (bubbleList != null)
					bubbleList.remove(bubble);
			}
		});
	}

	public void playBubbleSound() {
		if (!SceneManager.isSoundOff) {
			resourceManager.bubble_Sound.play();
		}
	}

	public BaseGameActivity getActivity() {
		return gameActivity;
	}

	/**
	 * Called by each Bubble's constructor.
	 */
	public ITextureRegion getPointRegion() {
		return resourceManager.particle_region;
	}
}
