/*
 * Robolectric test that sends three install-referrer broadcasts, then expects exactly one
 * forwarded broadcast carrying the first referrer's parts.
 */
package com.alratec.managersdk.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CampaignReceiverTest {

    @Test
    public void forwardsFirstReferrerOnce() {
        var app = RuntimeEnvironment.getApplication();
        var install = new Intent("com.android.vending.INSTALL_REFERRER");
        app.sendBroadcast(install);
        app.sendBroadcast(new Intent(install).putExtra("referrer", "ac*winter:77"));
        app.sendBroadcast(new Intent(install).putExtra("referrer", "summer:5"));
        // Runs queued receivers before the recorded broadcasts are read.
        shadowOf(Looper.getMainLooper()).idle();
        var sent = shadowOf(app).getBroadcastIntents();
        // Three sent here plus one forward, so the second referrer must not forward.
        assertEquals(4, sent.size());
        // Expects "ac*winter:77" split at the colon into ref "winter" and pub "77".
        assertEquals("winter", sent.get(3).getStringExtra("ref"));
        assertEquals("77", sent.get(3).getStringExtra("pub"));
    }
}
