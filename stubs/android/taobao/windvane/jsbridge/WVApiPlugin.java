// Stand-in: WindVane's plugin base.
package android.taobao.windvane.jsbridge;

import android.content.*;
import android.webkit.WebView;

public abstract class WVApiPlugin {
    protected Context mContext;
    protected WebView mWebView;

    public abstract boolean execute(String action, String params, WVCallBackContext callback);

    public void onActivityResult(int requestCode, int resultCode, Intent data) { }
}
