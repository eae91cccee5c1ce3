/*
 * A service that starts location monitoring on the shared FindUseLocation instance when it is
 * created. It does not support binding. Start requests are only logged, and the default start mode
 * from the superclass is kept.
 */
package com.alvorio.app.act;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.alvorio.app.util.FindUseLocation;

public class LocService extends Service {

    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but cannot bind to it.
        return null;
    }
    public LocService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("LocService","--- Create---");
        // Runs once per service instance; further start requests reach onStartCommand, not
        // onCreate.
        FindUseLocation.shared().startMonitor();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("LocService","--- LocService   onStartCommand  ---");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
