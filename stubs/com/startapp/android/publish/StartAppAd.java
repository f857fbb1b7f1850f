package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the StartApp interstitial: it serves no ad and reaches no network, so no ad is
 * ever loaded, loadAd reports a failure and showAd shows nothing.
 */
public class StartAppAd implements Ad {
    public StartAppAd(final Context context) {
    }

    public static void showSlider(final Activity activity) {
    }

    public boolean showAd() {
        return false;
    }

    public void loadAd(final AdEventListener listener) {
        // Fails at once, in-call; StartApp loads asynchronously over the network.
        listener.onFailedToReceiveAd(this);
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
