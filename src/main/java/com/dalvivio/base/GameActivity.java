/*
 * Android activity that starts the AndEngine game. The engine calls onCreateEngineOptions,
 * onCreateResources, onCreateScene and onPopulateScene in turn. Together they set up a
 * fixed-landscape 800x480 camera, hand the engine objects to ResourceManager, show the splash
 * scene from SceneManager and, two seconds later, switch to the menu. Lifecycle overrides pass
 * pause and resume on to the ad object and pause or resume the background music held by
 * ResourceManager. The back key goes to the current scene, and the view is a frame layout stacking
 * the render surface and an ad banner.
 */
package com.dalvivio.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvivio.managers.ResourceManager;
import com.dalvivio.managers.SceneManager;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.banner3d.Banner3D;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {
    /**
     * Logical camera size in pixels; ResourceManager also sizes the splash atlas from these, so
     * the splash image must fit in 800x480.
     */
    public static final int CAMERA_WIDTH = 800;
    public static final int CAMERA_HEIGHT = 480;


    /**
     * Built in onCreateEngineOptions and handed to ResourceManager in onCreateResources, from
     * where scenes copy it.
     */
    private Camera camera;
    /**
     * Created in onCreateEngineOptions; onPause, onResume and showInterstitial dereference it, so
     * it must exist before they run.
     */
    public StartAppAd startAppAd ;

    public EngineOptions onCreateEngineOptions() {
        startAppAd = new StartAppAd(this);
        StartAppSDK.init(getApplicationContext(), "YOUR_DEVELOPER_ID","YOUR_APP_ID", true);
        StartAppAd.showSlider(this);
        // The camera covers world coordinates from 0,0 to 800,480.
        camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

        CroppedResolutionPolicy croppedPolicy = new CroppedResolutionPolicy(
                CAMERA_WIDTH, CAMERA_HEIGHT);
        // true requests fullscreen, and the orientation is locked to landscape.
        EngineOptions engineOptions = new EngineOptions(true,
                ScreenOrientation.LANDSCAPE_FIXED, croppedPolicy, camera);
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        // Both flags are needed because ResourceManager creates Music and Sound objects through
        // the activity's music and sound managers, which AndEngine only provides when these
        // options are enabled.
        engineOptions.getAudioOptions().setNeedsMusic(true)
                .setNeedsSound(true);
        return engineOptions;
    }

    @Override
    protected void onSetContentView() {
        // Replaces the default content view so the render surface and an ad banner can share one
        // FrameLayout.
        final FrameLayout parent = new FrameLayout(this);
        final FrameLayout.LayoutParams parentLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,Gravity.BOTTOM|Gravity.CENTER);
        FrameLayout.LayoutParams params_main = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM|Gravity.CENTER);


        // Binding the engine as the surface's renderer is what makes this view draw the game.
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setRenderer(this.mEngine, this);
        final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
                (ViewGroup.MarginLayoutParams) BaseGameActivity.createSurfaceViewLayoutParams());

        // The surface is added first, so the banner added after it is drawn on top, at the bottom
        // centre.
        parent.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);

        Banner3D startAppBanner = new Banner3D(this);
        parent.addView(startAppBanner, params_main);

        this.setContentView(parent, parentLayoutParams);

    }

    public void onCreateResources(
            IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
            throws Exception {
        // Must run before any BaseScene is constructed, since scene fields copy these references
        // from the singleton.
        ResourceManager.prepareManager(mEngine, this, camera,
                getVertexBufferObjectManager());
        // Tells AndEngine to go on to onCreateScene.
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
            throws Exception {
        // The splash scene becomes the first scene shown.
        Scene scene = SceneManager.getInstance().createSplashScene();
        pOnCreateSceneCallback.onCreateSceneFinished(scene);

    }

    public void onPopulateScene(Scene pScene,
                                IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
        // View changes must happen on the UI thread, so the dimming is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dimSoftwareIfPossible();
            }
        });

        // A 2-second timer on the engine's update loop; it unregisters itself on its first firing,
        // so the menu scene is created only once.
        mEngine.registerUpdateHandler(new TimerHandler(2, new ITimerCallback() {
            public void onTimePassed(TimerHandler pTimerHandler) {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                SceneManager.getInstance().createMenuScene();
            }
        }));
        pOnPopulateSceneCallback.onPopulateSceneFinished();

    }

    /**
     * Shows the currently loaded interstitial, then starts loading the next one; the listener
     * ignores both success and failure.
     */
    public void showInterstitial(){
        startAppAd.showAd();
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {}

            @Override
            public void onFailedToReceiveAd(Ad ad) {}
        });
    }

    @Override
    public final void onPause() {
        startAppAd.onPause();
        super.onPause();
        // Only one track is paused: when menu_bg_Music is non-null, game_bg_Music is left
        // untouched.
        if(ResourceManager.getInstance().menu_bg_Music!=null)
            ResourceManager.getInstance().menu_bg_Music.pause();
        else if(ResourceManager.getInstance().game_bg_Music!=null)
            ResourceManager.getInstance().game_bg_Music.pause();
    }

    @Override
    public final void onResume() {
        startAppAd.onResume();
        super.onResume();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dimSoftwareIfPossible();
            }
        });
        // Resumes whichever track onPause would have paused, unless music is off.
        if(SceneManager.isMusicOff)
            return;
        if(ResourceManager.getInstance().menu_bg_Music!=null)
            ResourceManager.getInstance().menu_bg_Music.play();
        else if(ResourceManager.getInstance().game_bg_Music!=null)
            ResourceManager.getInstance().game_bg_Music.play();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Ending the process after destruction means static state such as the ResourceManager
        // singleton starts fresh on the next launch.
        System.exit(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back is consumed by returning true, so the activity does not handle it itself and each
        // scene decides what back does; other keys return false without reaching super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dimSoftwareIfPossible();
            SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
            result = true;

        }
        return result;
    }

    /**
     * Lint's NewApi check is suppressed because the flag is only used behind the API 14 (Ice Cream
     * Sandwich) check below; on older versions the method does nothing.
     */
    @SuppressLint("NewApi")
    private void dimSoftwareIfPossible() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }
}
