package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Entity: position (top left, y down), size, scale, visibility, parent
 * and children, updated once an engine tick. Nothing is drawn.
 */
public class Entity {
    protected float mX;
    protected float mY;
    protected float mWidth;
    protected float mHeight;
    private float mScale = 1;
    private boolean mVisible = true;
    private Entity mParent;
    private final List<Entity> mChildren = new ArrayList<Entity>();

    public Entity() {
    }

    public Entity(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setPosition(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public float getScaleX() {
        return mScale;
    }

    public void setScale(final float pScale) {
        mScale = pScale;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(final boolean pVisible) {
        mVisible = pVisible;
    }

    public Entity getParent() {
        return mParent;
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public Entity getChildByIndex(final int pIndex) {
        return mChildren.get(pIndex);
    }

    public void attachChild(final Entity pEntity) {
        // Moves an attached entity silently; AndEngine throws if it already has a parent.
        pEntity.detachSelf();
        pEntity.mParent = this;
        mChildren.add(pEntity);
    }

    public boolean detachSelf() {
        if (mParent == null) {
            return false;
        }
        mParent.mChildren.remove(this);
        mParent = null;
        return true;
    }

    /** The position in scene coordinates: this entity's plus its parents'. */
    public float getSceneX() {
        // Scale is ignored, unlike AndEngine, which maps through each parent's scale and rotation.
        return mParent == null ? mX : mParent.getSceneX() + mX;
    }

    public float getSceneY() {
        return mParent == null ? mY : mParent.getSceneY() + mY;
    }

    public boolean contains(final float pX, final float pY) {
        final float x = getSceneX();
        final float y = getSceneY();
        return pX >= x && pX < x + mWidth && pY >= y && pY < y + mHeight;
    }

    /** Called for a touch area that a touch falls in; true ends the touch's dispatch. */
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                 final float pTouchAreaLocalY) {
        return false;
    }

    public final void onUpdate(final float pSecondsElapsed) {
        onManagedUpdate(pSecondsElapsed);
    }

    /**
     * Only updates children; AndEngine's also runs registered modifiers and update handlers.
     */
    protected void onManagedUpdate(final float pSecondsElapsed) {
        for (final Entity child : new ArrayList<Entity>(mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }
}
