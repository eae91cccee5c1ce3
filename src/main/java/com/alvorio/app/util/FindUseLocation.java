/*
 * Holds the newest location fix for the whole process in one shared instance. init stores the
 * context, and it must run before startMonitor. startMonitor subscribes this instance to every
 * enabled provider with a 1000 ms minimum interval and no minimum distance. getLocation returns
 * the newest fix, or null before any fix arrives.
 */
package com.alvorio.app.util;

import android.content.Context;
import android.location.*;

public class FindUseLocation implements LocationListener {
    private static final FindUseLocation sInstance = new FindUseLocation();
    private Context mContext;
    private Location mLocation;

    public static FindUseLocation shared() {
        return sInstance;
    }

    public void init(Context context) {
        mContext = context;
    }

    public void startMonitor() {
        LocationManager manager = mContext.getSystemService(LocationManager.class);
        for (String provider : manager.getProviders(true)) {
            manager.requestLocationUpdates(provider, 1000, 0, this);
        }
    }

    public Location getLocation() {
        return mLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        mLocation = location;
    }
}
