/*
 * Runs once at process start. It first hands the application context to the shared location
 * helper, which needs it before any startMonitor call, and then runs the HA and hybrid set-up
 * calls of EmasHybridInit in that order.
 */
package com.alvorio.app;

import android.app.Application;

import com.alvorio.app.util.FindUseLocation;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FindUseLocation.shared().init(this);
        EmasHybridInit.initHa(this, "");
        EmasHybridInit.initHybrid(this);
    }
}
