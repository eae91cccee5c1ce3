/*
 * Sets or clears only the light status bar flag and keeps every other system UI flag; dark true
 * requests dark icons on a light status bar.
 */
package com.alvorio.app.util;

import android.app.Activity;
import android.view.View;

public class Utils {

    public static void setStatusTextColor(boolean dark, Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }
}
