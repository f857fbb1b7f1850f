/*
 * Hosts the policy in a real RenderSurfaceView, measures it with exact specs for a screen wider
 * than 5:3 and one taller than 5:3, and checks that each result keeps the 800x480 aspect and
 * overflows on one side only.
 */
package com.dalvivio;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import com.dalvivio.base.CroppedResolutionPolicy;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CroppedResolutionPolicyTest {

    @Test
    public void coversAWiderOrATallerScreenAtTheCamerasAspect() {
        RenderSurfaceView view = new RenderSurfaceView(RuntimeEnvironment.getApplication());
        // The view is given a renderer built on an Engine whose options carry the policy, because
        // the measured sizes asserted below can only come from that policy.
        view.setRenderer(new Engine(new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
                new CroppedResolutionPolicy(800, 480), new Camera(0, 0, 800, 480))), null);
        // On a wide screen the scale is max(960/800, 480/480) = 1.2, giving 960 by 576, which
        // overflows vertically.
        measure(view, 960, 480);
        assertEquals(960, view.getMeasuredWidth());
        assertEquals(576, view.getMeasuredHeight());
        // On a tall screen the scale is max(800/800, 600/480) = 1.25, giving 1000 by 600, which
        // overflows horizontally.
        measure(view, 800, 600);
        assertEquals(1000, view.getMeasuredWidth());
        assertEquals(600, view.getMeasuredHeight());
    }

    private static void measure(RenderSurfaceView view, int width, int height) {
        // EXACTLY specs pass these sizes through unchanged, so MeasureSpec.getSize in the policy
        // reads back the given width and height.
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
