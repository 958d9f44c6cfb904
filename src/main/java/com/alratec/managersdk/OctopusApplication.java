/*
 * Keeps the running Application in a static field set by its constructor, and returns a new
 * ManagerPreferences bound to it on each call.
 */
package com.alratec.managersdk;

import android.app.Application;

public class OctopusApplication extends Application {

    private static OctopusApplication instance;

    public OctopusApplication() {
        instance = this;
    }

    public static OctopusApplication getInstance() {
        return instance;
    }

    public ManagerPreferences getPreferences() {
        return new ManagerPreferences(this);
    }
}
