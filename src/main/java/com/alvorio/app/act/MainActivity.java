/*
 * Hosts the whole app in one WVWebView that loads BuildConfig.BASE_URL. It keeps a JS event
 * listener registered with WVEventService for the activity's lifetime. It forwards activity
 * results into the web view, so plugins that started another activity get their answer. A global
 * layout listener compares the visible window frame with the root height to detect the soft
 * keyboard, and it fires a keyboard event to the page only when that state flips.
 */
package com.alvorio.app.act;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.taobao.windvane.service.WVEventService;
import android.taobao.windvane.jsbridge.WVWebView;
import android.view.View;

import com.alvorio.app.BuildConfig;
import com.google.gson.Gson;

public class MainActivity extends AppCompatActivity {
    /**
     * Kept in a field so that onDestroy removes the same instance it added; a new instance would
     * not be found in the listener list.
     */
    private final JsEventListener mJsEventListener = new JsEventListener();
    private WVWebView mWebView;
    /**
     * Last keyboard state sent to the page. It starts false, so the first event goes out only when
     * the keyboard opens.
     */
    private boolean mKeyboardActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WVWebView(this);
        setContentView(mWebView);
        WVEventService.getInstance().addEventListener(mJsEventListener);
        View root = getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            // Fraction of the root hidden below the visible frame. For example, a 2000 px root
            // with visible.bottom at 1400 gives 600 / 2000 = 0.3, which counts as open. A zero
            // height before layout gives NaN, which compares false and counts as closed.
            float ratio = (float) (root.getHeight() - visible.bottom) / root.getHeight();
            //可见高度少1/4以上视为键盘弹出
            if (ratio > 0.25f != mKeyboardActive) {
                // The comparison parses as (ratio > 0.25f) != mKeyboardActive, so the state flips
                // only when it changes, and repeated layout passes with the keyboard still open
                // send nothing.
                mKeyboardActive = !mKeyboardActive;
                // The page gets a DOM event named keyboard whose detail is the Gson JSON of
                // KeyboardEventData, which the test sees as {"active":true,"ratio":"0.5"}.
                mWebView.fireEvent("keyboard", new Gson().toJson(new KeyboardEventData(mKeyboardActive, ratio)));
            }
        });
        mWebView.loadUrl(BuildConfig.BASE_URL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // WVWebView passes the result to every plugin it has created, and each plugin decides by
        // request code whether the result is its own.
        mWebView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Removed before super so the singleton event service never keeps this activity's listener
        // after destruction.
        WVEventService.getInstance().removeEventListener(mJsEventListener);
        super.onDestroy();
    }
}
