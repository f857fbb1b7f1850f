package com.startapp.android.publish.banner.banner3d;

import android.content.Context;
import android.view.View;

/** Stand-in for the StartApp 3D banner: a view that serves no ad, shows nothing and takes no touch. */
public class Banner3D extends View {
    /**
     * Loads no ad, unlike StartApp's.
     */
    public Banner3D(final Context context) {
        super(context);
    }
}
