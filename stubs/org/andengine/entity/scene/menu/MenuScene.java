package org.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's MenuScene: a press on an item selects it, and the release on that same
 * item hands it to the click listener.
 */
public class MenuScene extends Scene {
    private static final float MENU_ITEM_SPACING = 20;

    private final Camera mCamera;
    private final List<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
    private IOnMenuItemClickListener mOnMenuItemClickListener;
    private IMenuItem mSelectedMenuItem;

    public MenuScene(final Camera pCamera) {
        mCamera = pCamera;
    }

    public void addMenuItem(final IMenuItem pMenuItem) {
        mMenuItems.add(pMenuItem);
        attachChild((Entity) pMenuItem);
    }

    public int getMenuItemCount() {
        return mMenuItems.size();
    }

    public IMenuItem getMenuItem(final int pIndex) {
        return mMenuItems.get(pIndex);
    }

    public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
        mOnMenuItemClickListener = pOnMenuItemClickListener;
    }

    /** Lays the items out in a column, centred on the camera. */
    public void buildAnimations() {
        float height = -MENU_ITEM_SPACING;
        for (final IMenuItem menuItem : mMenuItems) {
            height += menuItem.getHeight() + MENU_ITEM_SPACING;
        }
        float y = (mCamera.getHeight() - height) / 2;
        for (final IMenuItem menuItem : mMenuItems) {
            menuItem.setPosition((mCamera.getWidth() - menuItem.getWidth()) / 2, y);
            y += menuItem.getHeight() + MENU_ITEM_SPACING;
        }
    }

    @Override
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        IMenuItem touched = null;
        for (final IMenuItem menuItem : mMenuItems) {
            if (((Entity) menuItem).contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
                touched = menuItem;
            }
        }
        final IMenuItem selected = mSelectedMenuItem;
        if (selected != null && (touched != selected || !pSceneTouchEvent.isActionMove())) {
            selected.onUnselected();
            mSelectedMenuItem = null;
        }
        if (touched == null) {
            return super.onSceneTouchEvent(pSceneTouchEvent);
        }
        // Only a press selects; in AndEngine a move onto an item selects it too.
        if (pSceneTouchEvent.isActionDown()) {
            touched.onSelected();
            mSelectedMenuItem = touched;
        } else if (pSceneTouchEvent.isActionUp() && touched == selected && mOnMenuItemClickListener != null) {
            return mOnMenuItemClickListener.onMenuItemClicked(this, touched,
                    pSceneTouchEvent.getX() - touched.getX(), pSceneTouchEvent.getY() - touched.getY());
        }
        return true;
    }

    public interface IOnMenuItemClickListener {
        boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX,
                                  float pMenuItemLocalY);
    }
}
