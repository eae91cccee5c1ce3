/*
 * Logs the first argument of WindVane event 3005 when it is a String, and ignores every other
 * event.
 */
package com.alvorio.app.act;

import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventResult;
import android.util.Log;

class JsEventListener implements WVEventListener {


    @Override
    public WVEventResult onEvent(int id, WVEventContext event, Object... objects) {
        switch (id){
            case 3005:
                if(objects[0] instanceof String){

                    Log.e("WVEvent","params --- > " + objects[0]);
                }
        }
        // Returns null for every event id, including 3005.
        return null;
    }


}
