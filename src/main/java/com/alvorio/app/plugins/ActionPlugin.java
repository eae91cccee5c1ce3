/*
 * Gives every page plugin one dispatch rule. The page's action name selects a same-named method of
 * the concrete class that takes a JSONObject, and that method's return decides the answer. Plugins
 * that must wait for another activity call startForResult, which parks the current callback.
 * onActivityResult then answers that callback on a new thread through the subclass's onResult.
 */
package com.alvorio.app.plugins;

import android.app.Activity;
import android.content.Intent;
import android.taobao.windvane.jsbridge.*;

import org.json.JSONObject;

import java.lang.reflect.*;
import java.util.concurrent.Callable;

/** 插件基类：action即同名方法；返回结果为成功，异常为失败，null则稍后回答 */
abstract class ActionPlugin extends WVApiPlugin {
    /**
     * Callback of the action now running. It is set before each invoke so the method can capture
     * it for a later answer; each new call replaces it.
     */
    WVCallBackContext mCallback;
    /**
     * Callback waiting for request 1001. It is cleared when answered, so a later stray result is
     * ignored.
     */
    private WVCallBackContext mResultCallback;

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        try {
            // getDeclaredMethod finds only methods declared on the subclass itself, not inherited
            // ones. An unknown action returns false, which is the not-handled signal of execute.
            Method method = getClass().getDeclaredMethod(action, JSONObject.class);
            mCallback = callback;
            // Runs synchronously on the calling thread. A malformed params string makes new
            // JSONObject throw inside the Callable, and answer reports that as an error like any
            // other failure.
            answer(callback, () -> method.invoke(this, new JSONObject(params)));
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /**
     * Runs the work and answers at most once. A non-null result goes to success as its toString. A
     * null result sends nothing, so the method can answer later itself. Any exception goes to
     * error as a JSON string of its message.
     */
    static void answer(WVCallBackContext callback, Callable<Object> work) {
        try {
            Object result = work.call();
            if (result != null) {
                callback.success(result.toString());
            }
        } catch (Exception e) {
            // Method.invoke wraps a plugin's exception in InvocationTargetException, so the cause
            // is unwrapped to report the plugin's own message, such as 'no location permission'; a
            // null message quotes to an empty JSON string.
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            callback.error(JSONObject.quote(cause.getMessage()));
        }
    }

    /**
     * Starts the intent with request code 1001 and returns null, so no answer is sent yet, and
     * parks the running action's callback until the result comes back. mContext must be an
     * Activity.
     */
    Object startForResult(Intent intent) {
        ((Activity) mContext).startActivityForResult(intent, 1001);
        mResultCallback = mCallback;
        return null;
    }

    /**
     * Default for plugins that never call startForResult. Overrides build the success result from
     * the returned intent, and any exception they throw becomes the error.
     */
    Object onResult(Intent data) throws Exception {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        WVCallBackContext callback = mResultCallback;
        // Other request codes, such as the 3 used by PermissionAuth, fall through untouched.
        if (requestCode == 1001 && callback != null) {
            // Cleared before answering so the same callback is never answered twice.
            mResultCallback = null;
            // A new thread lets onResult block, for example on network I/O, off the main thread. A
            // non-OK result code or missing data becomes the error 'cancelled'.
            new Thread(() -> answer(callback, () -> {
                if (resultCode != Activity.RESULT_OK || data == null) {
                    throw new Exception("cancelled");
                }
                return onResult(data);
            })).start();
        }
    }
}
