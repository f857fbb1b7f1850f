/*
 * Handles a received broadcast by putting a "sectionid" string extra onto its incoming intent.
 */
package com.dalvivio.bubbletap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context ctx, Intent intent) {
        intent.putExtra("sectionid", "YOUR_REENGAGEMENT_ID");
    }


}
