/*
 * Drives the game for the tests. launchToMenu builds the activity around a recording ad stub and
 * waits for the menu, and the other helpers then step the main looper, send touches straight to
 * the render surface, press back, and find the HUD texts, the dialog and the bubbles in the
 * current scene. Most helpers read SceneManager's current scene and the activity field, so
 * launchToMenu, or an equivalent launch as in LaunchTest, must come first. The finders return null
 * or an empty list when nothing matches; they do not fail.
 */
package com.dalvivio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivio.base.BaseScene;
import com.dalvivio.base.GameActivity;
import com.dalvivio.managers.ResourceManager;
import com.dalvivio.managers.SceneManager;
import com.dalvivio.scenes.GameScene;
import com.dalvivio.scenes.MainMenuScene;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Launches the game once, as the launcher does, and drives it as a player would: engine time,
 * taps on the game surface, the back key. The game's managers are process-wide singletons, so each
 * test class launches it once, in its own JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public abstract class GameTestBase {
    /**
     * The tests both read and overwrite this singleton's fields, swapping sounds and checking
     * music and regions, and the game sees the same instance.
     */
    protected final ResourceManager rm = ResourceManager.getInstance();
    /** What the game asked of the ad SDK, in order: show, load, pause, resume. */
    protected final List<String> adCalls = new ArrayList<>();
    /**
     * Kept so that tests can drive pause and resume on the running activity.
     */
    protected ActivityController<GameActivity> controller;
    protected GameActivity activity;

    /** Counts the times the game plays it; put in place of one of the game's sounds. */
    protected static class CountingSound extends Sound {
        int played;

        @Override
        public void play() {
            // super is never called, so nothing is played; only the request is counted.
            played++;
        }
    }

    /**
     * The activity is created first so it exists. Its startAppAd is then replaced before start, so
     * the first recorded call is the resume that comes later in this method, as AdsTest expects.
     */
    protected void launchToMenu() {
        controller = Robolectric.buildActivity(GameActivity.class).create();
        activity = controller.get();
        activity.startAppAd = new StartAppAd(activity) {
            @Override
            public boolean showAd() {
                adCalls.add("show");
                // show and load are recorded and then still passed on to the SDK.
                return super.showAd();
            }

            @Override
            public void loadAd(AdEventListener listener) {
                adCalls.add("load");
                super.loadAd(listener);
            }

            @Override
            public void onPause() {
                // onPause and onResume only record the call and skip the SDK's own handling.
                adCalls.add("pause");
            }

            @Override
            public void onResume() {
                adCalls.add("resume");
            }
        };
        // These are the remaining steps of setup(), done one by one because create has already
        // run. The wait that follows covers the splash.
        controller.start().postCreate(null).resume().visible();
        advanceUntil(() -> scene() instanceof MainMenuScene);
    }

    protected int interstitials() {
        // Only "show" entries count, so each interstitial the game displays adds one, and loads,
        // pauses and resumes add nothing.
        return (int) adCalls.stream().filter("show"::equals).count();
    }

    protected BaseScene scene() {
        return SceneManager.getInstance().getCurrentScene();
    }

    protected void advance(long millis) {
        // Moves the main looper's clock forward by millis and runs whatever falls due. All game
        // time in these tests passes through here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the engine tick by tick until the condition holds, for at most 70 seconds. */
    protected void advanceUntil(BooleanSupplier condition) {
        // The condition is checked before each step, so a condition that already holds costs no
        // time. The cap is 70 * 60 = 4200 steps of 16 ms, about 67 seconds of game time.
        for (int tick = 0; !condition.getAsBoolean(); tick++) {
            assertTrue("timed out", tick < 70 * 60);
            advance(16);
        }
    }

    protected View surface() {
        // The content view's first child is a layout whose own first child is the render surface.
        // LaunchTest confirms the banner sits beside it at index 1, so reordering that layout
        // breaks every touch helper.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    protected void touch(int action, float x, float y) {
        // Press and release share one timestamp. The event goes straight to the surface view, so x
        // and y are its own pixels, which match camera units on the 800x480 display.
        long now = SystemClock.uptimeMillis();
        surface().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    protected void tap(Entity entity) {
        // Aims at the centre computed from scene coordinates. For example, a 100x50 entity at
        // scene (350, 200) is pressed and released at (400, 225).
        float x = entity.getSceneX() + entity.getWidth() / 2;
        float y = entity.getSceneY() + entity.getHeight() / 2;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    protected void tapMenuItem(int index) {
        // The items belong to the current scene's MenuScene child scene. MainMenuTest shows that
        // index i is also the item with ID i.
        tap((Entity) ((MenuScene) scene().getChildScene()).getMenuItem(index));
    }

    protected void back() {
        // Only a key-down event is sent, straight to onKeyDown, bypassing view dispatch.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** From the menu: Play, then the round's first tick, when the first bubbles rise. */
    protected GameScene startRound() {
        // Item 0 is Play. The round arrives by way of the loading scene, so both waits are needed
        // before the first tick, when Time : 60 shows.
        tapMenuItem(0);
        advanceUntil(() -> scene() instanceof GameScene);
        advanceUntil(() -> hudText(1).equals("Time : 60"));
        return (GameScene) scene();
    }

    /** The HUD's texts: 0 the score, 1 the time. */
    protected String hudText(int index) {
        // getText returns a CharSequence, and toString lets callers compare it with a String using
        // equals.
        return ((Text) rm.camera.getHUD().getChildByIndex(index)).getText().toString();
    }

    /** Runs the round to its end, when the dialog shows. */
    protected Sprite playToDialog() {
        // A round ends about 61 seconds after its first tick, which is within advanceUntil's cap.
        advanceUntil(() -> dialog() != null);
        return dialog();
    }

    protected Sprite dialog() {
        // The dialog is matched by texture region among the scene's direct children, so it is
        // found whatever order the scene attaches entities in. It is null until the round ends.
        return (Sprite) children(scene()).stream()
                .filter(e -> e instanceof Sprite && ((Sprite) e).getTextureRegion() == rm.dialog_region)
                .findFirst().orElse(null);
    }

    protected List<Entity> children(Entity parent) {
        // The list is a snapshot. Entities attached or detached afterwards do not change it.
        List<Entity> children = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            children.add(parent.getChildByIndex(i));
        }
        return children;
    }

    /** The bubbles on screen, in the order they came. */
    protected List<Sprite> bubbles() {
        // A direct child counts as a bubble only if its texture region is one of these five. The
        // order follows the scene's child order.
        List<Object> regions = Arrays.asList(rm.bubble1_region, rm.bubble2_region, rm.bubble3_region,
                rm.bubble4_region, rm.bubble_green_region);
        List<Sprite> bubbles = new ArrayList<>();
        for (Entity child : children(scene())) {
            if (child instanceof Sprite && regions.contains(((Sprite) child).getTextureRegion())) {
                bubbles.add((Sprite) child);
            }
        }
        return bubbles;
    }

    /**
     * A bubble of the given kind whose centre is on screen and in no other bubble: a tap's press and
     * release each pop the bubble they fall on, so a tap there pops it alone.
     */
    protected Sprite tappableBubble(Object region) {
        List<Sprite> bubbles = bubbles();
        for (Sprite bubble : bubbles) {
            // The centre is taken in the parent's coordinates, which are the scene's. For example,
            // a 64x64 bubble at (100, 300) has its centre at (132, 332).
            float x = bubble.getX() + bubble.getWidth() / 2;
            float y = bubble.getY() + bubble.getHeight() / 2;
            if (bubble.getTextureRegion() == region && x >= 0 && x < 800 && y >= 0 && y < 480
                    && bubbles.stream().filter(b -> b.contains(x, y)).count() == 1) {
                return bubble;
            }
        }
        return null;
    }
}
