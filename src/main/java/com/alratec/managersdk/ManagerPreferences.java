/*
 * Stores SDK state in a private shared-preferences file: a first-run flag, a referrer, a publisher
 * id, and a readable tracking URL. Setters use apply(), queuing the disk write.
 */
package com.alratec.managersdk;

import android.content.Context;
import android.content.SharedPreferences;

public class ManagerPreferences {

    private final SharedPreferences preferences;

    public ManagerPreferences(Context context) {
        preferences = context.getSharedPreferences("managersdk", Context.MODE_PRIVATE);
    }

    public boolean isFirstTime() {
        // Defaults to true until setFirstTime(false) stores the key.
        return preferences.getBoolean("first_time", true);
    }

    public void setFirstTime(boolean firstTime) {
        preferences.edit().putBoolean("first_time", firstTime).apply();
    }

    public void setCpaReferrer(String cpaReferrer) {
        preferences.edit().putString("cpa_referrer", cpaReferrer).apply();
    }

    public void setPublisherId(String publisherId) {
        preferences.edit().putString("publisher_id", publisherId).apply();
    }

    public String getTrackingUrl() {
        // Null when unset; no method here writes this key.
        return preferences.getString("tracking_url", null);
    }
}
