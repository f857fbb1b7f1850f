package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Scene: a root entity with a background, touch areas and an optional
 * child scene, which is updated and touched before the scene itself.
 */
public class Scene extends Entity {
    private final List<Entity> mTouchAreas = new ArrayList<Entity>();
    private Scene mChildScene;

    /** Nothing is drawn, so the background is not kept. */
    public void setBackground(final Background pBackground) {
    }

    public void setBackgroundEnabled(final boolean pEnabled) {
    }

    public void registerTouchArea(final Entity pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public void unregisterTouchArea(final Entity pTouchArea) {
        mTouchAreas.remove(pTouchArea);
    }

    public Scene getChildScene() {
        return mChildScene;
    }

    public void setChildScene(final Scene pChildScene) {
        mChildScene = pChildScene;
    }

    /**
     * The child scene gets the touch first, then the touch areas, the last registered first; the
     * first area that holds the point and handles the touch ends it.
     */
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        if (mChildScene != null && mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
            return true;
        }
        final float x = pSceneTouchEvent.getX();
        final float y = pSceneTouchEvent.getY();
        final List<Entity> touchAreas = new ArrayList<Entity>(mTouchAreas);
        for (int i = touchAreas.size() - 1; i >= 0; i--) {
            final Entity area = touchAreas.get(i);
            if (area.contains(x, y)
                    && area.onAreaTouched(pSceneTouchEvent, x - area.getSceneX(), y - area.getSceneY())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        if (mChildScene != null) {
            mChildScene.onUpdate(pSecondsElapsed);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
}
