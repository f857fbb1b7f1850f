package org.andengine.entity.scene.menu.item;

/** Stand-in for AndEngine's IMenuItem: an entity of a MenuScene with an id. */
public interface IMenuItem {
    int getID();

    float getX();

    float getY();

    float getWidth();

    float getHeight();

    void setPosition(float pX, float pY);

    void onSelected();

    void onUnselected();
}
