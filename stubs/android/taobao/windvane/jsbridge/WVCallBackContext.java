// Stand-in: WindVane's callback: answers JSON to the page, from any thread.
package android.taobao.windvane.jsbridge;

import android.webkit.WebView;

import org.json.JSONObject;

public class WVCallBackContext {
    private final WebView mWebView;
    private final String mId;

    public WVCallBackContext(WebView webView, String id) {
        mWebView = webView;
        mId = id;
    }

    public void success(String json) { answer(true, json); }
    public void error(String json) { answer(false, json); }

    private void answer(boolean ok, String json) {
        mWebView.post(() -> mWebView.evaluateJavascript("onWVCallback(" + JSONObject.quote(mId) + "," + ok + "," + json + ")", null));
    }
}
