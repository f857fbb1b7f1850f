/*
 * Asks Robolectric's shadow application which receivers the manifest registers for the
 * boot-completed broadcast, and expects exactly one, a BootReceiver. Running it must leave a
 * sectionid extra on the very intent it was handed.
 */
package com.dalvivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;

import com.dalvivio.bubbletap.BootReceiver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void theManifestsReceiverTagsTheBootIntentWithTheSectionId() {
        Application app = RuntimeEnvironment.getApplication();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(boot);
        assertEquals(1, receivers.size());
        assertTrue(receivers.get(0) instanceof BootReceiver);
        // onReceive is called directly with the same Intent object, so any extra it adds can be
        // read back from boot.
        receivers.get(0).onReceive(app, boot);
        assertEquals("YOUR_REENGAGEMENT_ID", boot.getStringExtra("sectionid"));
    }
}
