/*
 * Passes the page's userNick to EmasHybridInit.updateHaUserName and answers an empty JSON object;
 * a missing userNick answers an error.
 */
package com.alvorio.app.plugins;

import com.alvorio.app.EmasHybridInit;

import org.json.JSONObject;

public class EMASHaConfigPlugin extends ActionPlugin {

    Object setUserNick(JSONObject params) throws Exception {
        EmasHybridInit.updateHaUserName(params.getString("userNick"));
        return "{}";
    }
}
