package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

/**
 * Stand-in for AndEngine's RenderSurfaceView: a plain view that draws nothing, is sized by the
 * engine's resolution policy and hands its touches to the engine.
 */
public class RenderSurfaceView extends View {
    private Engine mEngine;

    public RenderSurfaceView(final Context pContext) {
        super(pContext);
    }

    /**
     * The listener is ignored and no GL renderer is made, unlike AndEngine's, which sets one up
     * here.
     */
    public void setRenderer(final Engine pEngine, final IGameInterface pRendererListener) {
        mEngine = pEngine;
    }

    @Override
    protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
        mEngine.getEngineOptions().getResolutionPolicy().onMeasure(this, pWidthMeasureSpec, pHeightMeasureSpec);
    }

    public void setMeasuredDimensionProxy(final int pMeasuredWidth, final int pMeasuredHeight) {
        setMeasuredDimension(pMeasuredWidth, pMeasuredHeight);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent pEvent) {
        mEngine.onTouchEvent(pEvent, getWidth(), getHeight());
        return true;
    }
}
