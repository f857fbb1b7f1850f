package com.startapp.android.publish;

import android.content.Context;

/** Stand-in for the StartApp ad SDK: it serves no ad and reaches no network. */
public class StartAppSDK {
    /**
     * Does nothing; StartApp starts its SDK here.
     */
    public static void init(final Context context, final String developerId, final String appId,
                            final boolean returnAds) {
    }
}
