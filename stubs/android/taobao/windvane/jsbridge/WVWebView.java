// Stand-in: WindVane's container web view (system WebView), the page's bridge to the plugins.
package android.taobao.windvane.jsbridge;

import android.content.*;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.taobao.windvane.service.WVEventService;
import android.webkit.*;

import com.emas.hybrid.monitor.EmasHybridMonitor;

import java.util.*;

public class WVWebView extends WebView {
    private final Map<String, WVApiPlugin> mPlugins = new HashMap<>();
    private long mLoadStart;

    public WVWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "WVBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mLoadStart = SystemClock.uptimeMillis();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                EmasHybridMonitor.onPageLoad(url, SystemClock.uptimeMillis() - mLoadStart);
            }
        });
    }

    @JavascriptInterface
    public void call(String name, String action, String params, String callbackId) {
        WVCallBackContext callback = new WVCallBackContext(this, callbackId);
        post(() -> {
            WVApiPlugin plugin = mPlugins.computeIfAbsent(name, this::createPlugin);
            if (plugin == null || !plugin.execute(action, params, callback)) {
                callback.error("\"no handler\"");
            }
        });
    }

    private WVApiPlugin createPlugin(String name) {
        try {
            WVApiPlugin plugin = WVPluginManager.sPlugins.get(name).newInstance();
            plugin.mContext = getContext();
            plugin.mWebView = this;
            return plugin;
        } catch (Exception e) {
            return null;
        }
    }

    @JavascriptInterface
    public void postEvent(String data) {
        post(() -> WVEventService.getInstance().onEvent(3005, data));
    }

    public void fireEvent(String event, String data) {
        evaluateJavascript("document.dispatchEvent(new CustomEvent('" + event + "',{detail:" + data + "}))", null);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (WVApiPlugin plugin : mPlugins.values()) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }
}
