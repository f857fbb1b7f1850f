package org.andengine.engine.options.resolutionpolicy;

import org.andengine.opengl.view.RenderSurfaceView;

/**
 * Stand-in for AndEngine's IResolutionPolicy: sizes the render surface when it is measured,
 * through RenderSurfaceView.setMeasuredDimensionProxy.
 */
public interface IResolutionPolicy {
    void onMeasure(RenderSurfaceView pRenderSurfaceView, int pWidthMeasureSpec, int pHeightMeasureSpec);
}
