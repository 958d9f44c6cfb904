/*
 * Handles an install-referrer broadcast. It reads the "referrer" extra and optionally splits a
 * publisher id off after a colon. While ManagerPreferences reports a first run, it stores both
 * values, rebroadcasts them under action "referrer" with extras "ref" and "pub", then clears the
 * first-time flag.
 */
package com.alratec.managersdk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alratec.managersdk.ManagerPreferences;
import com.alratec.managersdk.OctopusApplication;

import java.util.regex.Pattern;

public class CampaignReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Stays empty unless the referrer contains a colon.
        String publisher_id = "";
        Log.d("CampaignReceiver", "onReceive");

        String referrer = intent.getStringExtra("referrer");
        Log.d("CampaignReceiver", "------ referrer " + referrer);

        ManagerPreferences managerPreferences = OctopusApplication.getInstance().getPreferences();

        if (referrer!=null) {

            if (referrer.contains(":")) {

                // referrer has the form "<referrer>:<publisher id>"; keep empty parts
                String toSplit[] = referrer.split(":", -1);
                // contains(":") guarantees at least two parts, and parts after the second are
                // dropped, e.g. "abc:42:x" gives referrer "abc" and publisher "42".
                referrer = toSplit[0];
                publisher_id = toSplit[1];

            }

            if (managerPreferences.isFirstTime()) {

                // The leading .* lets this match "ac*" anywhere, and only its first occurrence is
                // removed, e.g. "xac*y" becomes "xy".
                if (Pattern.compile(".*ac\\*.*").matcher(referrer).lookingAt()) {

                    referrer = referrer.replaceFirst("ac\\*","");
                    managerPreferences.setCpaReferrer(referrer);
                    managerPreferences.setPublisherId(publisher_id);

                } else {
                    managerPreferences.setCpaReferrer(referrer);
                    managerPreferences.setPublisherId(publisher_id);
                }

                Log.d("CampaignReceiver", "tracking url?? " + managerPreferences.getTrackingUrl());

                sendBroadcastReferrer(context, referrer, publisher_id);

                // Cleared only after storing and broadcasting, so later referrer intents are
                // ignored.
                managerPreferences.setFirstTime(false);

            }

        }
    }

    private void sendBroadcastReferrer(Context context, String referrer, String publisher_id) {
        Intent intent = new Intent("referrer");
        intent.putExtra("ref", referrer);
        intent.putExtra("pub", publisher_id);
        context.sendBroadcast(intent);
    }
}
