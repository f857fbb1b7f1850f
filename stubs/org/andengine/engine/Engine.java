package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Engine, written for this game: while started it ticks on the main
 * looper every 1/60 s of SystemClock time. A tick runs what runOnUpdateThread queued, then the
 * update handlers, then the scene's and the HUD's entities. Nothing is rendered.
 */
public class Engine {
    private static final long TICK_MILLIS = 1000 / 60;

    private final EngineOptions mEngineOptions;
    /**
     * Ticks run on the main thread, unlike AndEngine, which updates on its own UpdateThread, so
     * runOnUpdateThread here only defers a task to the next tick.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
    private Scene mScene;
    private long mLastTickMillis;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            mHandler.postDelayed(this, TICK_MILLIS);
            onUpdate((now - mLastTickMillis) / 1000f);
            mLastTickMillis = now;
        }
    };

    public Engine(final EngineOptions pEngineOptions) {
        mEngineOptions = pEngineOptions;
    }

    public void start() {
        mHandler.removeCallbacks(mTick);
        mLastTickMillis = SystemClock.uptimeMillis();
        mHandler.postDelayed(mTick, TICK_MILLIS);
    }

    public void stop() {
        mHandler.removeCallbacks(mTick);
    }

    private void onUpdate(final float pSecondsElapsed) {
        final List<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
        mUpdateThreadRunnables.clear();
        for (final Runnable runnable : runnables) {
            runnable.run();
        }
        for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
            updateHandler.onUpdate(pSecondsElapsed);
        }
        if (mScene != null) {
            mScene.onUpdate(pSecondsElapsed);
        }
        final HUD hud = getCamera().getHUD();
        if (hud != null) {
            hud.onUpdate(pSecondsElapsed);
        }
    }

    /** Turns a touch on the surface into camera coordinates: the HUD gets it first, then the scene. */
    public boolean onTouchEvent(final MotionEvent pEvent, final int pSurfaceWidth, final int pSurfaceHeight) {
        final Camera camera = getCamera();
        final TouchEvent touchEvent = new TouchEvent(pEvent.getActionMasked(),
                camera.getXMin() + pEvent.getX() * camera.getWidth() / pSurfaceWidth,
                camera.getYMin() + pEvent.getY() * camera.getHeight() / pSurfaceHeight);
        final HUD hud = camera.getHUD();
        return (hud != null && hud.onSceneTouchEvent(touchEvent))
                || (mScene != null && mScene.onSceneTouchEvent(touchEvent));
    }

    public void runOnUpdateThread(final Runnable pRunnable) {
        mUpdateThreadRunnables.add(pRunnable);
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.remove(pUpdateHandler);
    }

    public EngineOptions getEngineOptions() {
        return mEngineOptions;
    }

    public Camera getCamera() {
        return mEngineOptions.getCamera();
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(final Scene pScene) {
        mScene = pScene;
    }
}
