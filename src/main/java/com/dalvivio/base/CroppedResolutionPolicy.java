/*
 * Measures the render surface at the camera's aspect ratio, scaled until it fills both screen
 * dimensions, so the other dimension overflows instead of leaving bars.
 */
package com.dalvivio.base;

import android.view.View.MeasureSpec;

import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.andengine.opengl.view.RenderSurfaceView;

/**
 * Sizes the surface to cover the whole screen at the camera's aspect ratio. What overflows is
 * cropped by the centred layout, so no black bars are shown.
 */
public class CroppedResolutionPolicy implements IResolutionPolicy {
    private final float cameraWidth;
    private final float cameraHeight;

    /**
     * Both sizes are used as divisors in onMeasure, so they must be non-zero.
     */
    public CroppedResolutionPolicy(float cameraWidth, float cameraHeight) {
        this.cameraWidth = cameraWidth;
        this.cameraHeight = cameraHeight;
    }

    @Override
    public void onMeasure(RenderSurfaceView renderSurfaceView, int widthMeasureSpec, int heightMeasureSpec) {
        // The larger of the two ratios makes both sides reach at least the screen's edges.
        float scale = Math.max(MeasureSpec.getSize(widthMeasureSpec) / cameraWidth,
                MeasureSpec.getSize(heightMeasureSpec) / cameraHeight);
        // For example, an 800x480 camera on a 960x480 screen gives scale max(1.2, 1.0) = 1.2,
        // which yields a 960x576 surface. Rounding keeps both sides whole pixels.
        renderSurfaceView.setMeasuredDimensionProxy(Math.round(cameraWidth * scale),
                Math.round(cameraHeight * scale));
    }
}
