/*
 * Writes a page log line through TLogService at the level the page names, in any letter case. An
 * unknown level name makes valueOf throw, so the page gets an error.
 */
package com.alvorio.app.plugins;

import com.alibaba.ha.adapter.service.tlog.*;

import org.json.JSONObject;

import java.util.Locale;

public class EMASLogPlugin extends ActionPlugin {

    Object log(JSONObject params) throws Exception {
        TLogLevel level = TLogLevel.valueOf(params.getString("level").toUpperCase(Locale.ROOT));
        TLogService.log(level, params.getString("tag"), params.getString("message"));
        return "{}";
    }
}
