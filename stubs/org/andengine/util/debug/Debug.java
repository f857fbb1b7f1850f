package org.andengine.util.debug;

import android.util.Log;

/** Stand-in for AndEngine's Debug: errors go to android.util.Log. */
public class Debug {
    private static final String TAG = "AndEngine";

    public static void e(final String pMessage) {
        Log.e(TAG, pMessage);
    }

    public static void e(final Throwable pThrowable) {
        Log.e(TAG, pThrowable.getMessage(), pThrowable);
    }
}
