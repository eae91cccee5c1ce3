/*
 * Answers the newest fix held by the shared FindUseLocation, after checking fine-location
 * permission and starting LocService. Until a fix has arrived, the call answers the error 'no
 * location yet'. Once a fix exists, it answers latitude and longitude.
 */
package com.alvorio.app.plugins;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;

import com.alvorio.app.act.LocService;
import com.alvorio.app.util.FindUseLocation;

import org.json.JSONObject;

public class LocationPlugin extends ActionPlugin {

    Object getLocation(JSONObject params) throws Exception {
        if (mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("no location permission");
        }
        // Started on every call. Android creates the service only once and delivers later starts
        // to the running instance.
        mContext.startService(new Intent(mContext, LocService.class));
        Location location = FindUseLocation.shared().getLocation();
        if (location == null) {
            throw new IllegalStateException("no location yet");
        }
        return new JSONObject().put("latitude", location.getLatitude()).put("longitude", location.getLongitude());
    }
}
