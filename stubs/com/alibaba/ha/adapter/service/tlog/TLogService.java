// Stand-in: TLog: writes to android.util.Log at or above the set level.
package com.alibaba.ha.adapter.service.tlog;

import android.util.Log;

public class TLogService {
    private static TLogLevel sLevel = TLogLevel.VERBOSE;

    public static void updateLogLevel(TLogLevel level) { sLevel = level; }
    public static void log(TLogLevel level, String tag, String message) {
        if (level.compareTo(sLevel) >= 0) {
            Log.println(Log.VERBOSE + level.ordinal(), tag, message);
        }
    }
}
