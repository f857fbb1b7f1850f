package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

/** Stand-in for AndEngine's Background: the colour behind a scene. Nothing is drawn. */
public class Background {
    public Background(final Color pColor) {
    }
}
