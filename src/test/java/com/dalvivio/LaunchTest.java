/*
 * Launches the activity in one step and checks the setup that the other tests take for granted. It
 * checks the 800x480 camera, the cropping policy, the landscape manifest entry, the surface and
 * banner sharing one parent, and the splash filling the screen. It then checks that the menu
 * replaces the splash just after two seconds and that the splash region is freed.
 */
package com.dalvivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.ViewGroup;

import com.dalvivio.base.CroppedResolutionPolicy;
import com.dalvivio.base.GameActivity;
import com.dalvivio.scenes.MainMenuScene;
import com.dalvivio.scenes.SplashScene;
import com.startapp.android.publish.banner.banner3d.Banner3D;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends GameTestBase {

    @Test
    public void showsTheSplashThenTheMenuAfterTwoSeconds() throws Exception {
        // setup() runs create through visible, but no looper time has passed yet, so the splash is
        // still the current scene.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();

        // An 800x480 camera on the 800x480 qualifier display gives the policy a scale of 1, so the
        // surface is exactly the screen, as checked below.
        assertEquals(800, rm.camera.getWidth(), 0);
        assertEquals(480, rm.camera.getHeight(), 0);
        assertTrue(activity.getEngine().getEngineOptions().getResolutionPolicy() instanceof CroppedResolutionPolicy);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).screenOrientation);
        // The render surface and the banner share one parent, with the surface first and the
        // banner second.
        ViewGroup parent = (ViewGroup) surface().getParent();
        assertTrue(parent.getChildAt(0) instanceof RenderSurfaceView);
        assertTrue(parent.getChildAt(1) instanceof Banner3D);
        assertEquals(800, surface().getWidth());
        assertEquals(480, surface().getHeight());

        assertTrue(scene() instanceof SplashScene);
        assertSame(scene(), activity.getEngine().getScene());
        assertSame(rm.splash_region, ((Sprite) scene().getChildByIndex(0)).getTextureRegion());
        // The splash region is as wide as the camera, so the sprite at the origin spans the
        // screen.
        assertEquals(800, rm.splash_region.getWidth(), 0);
        assertNotNull(rm.font);

        // At 1900 ms the splash is still up. At 2100 ms it has passed the two-second mark and the
        // menu has replaced it.
        advance(1900);
        assertTrue(scene() instanceof SplashScene);
        advance(200);
        assertTrue(scene() instanceof MainMenuScene);
        assertSame(scene(), activity.getEngine().getScene());
        // Once the menu is up, the splash region has been unloaded and set to null.
        assertNull(rm.splash_region);
    }
}
