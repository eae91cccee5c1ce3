/*
 * Runs the app under Robolectric and drives it the way the page would, through the WVBridge
 * JavaScript interface of the main activity's web view. The call helper sends one plugin action
 * with a fresh callback id, idles the main looper, and feeds a result intent to a started activity
 * when one is given. It then polls the last evaluated script until the matching onWVCallback
 * appears. The tests cover the start-up state, page-load logging and keyboard events, and then
 * each plugin's answer in turn.
 */
package com.alvorio.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.*;
import android.net.Uri;
import android.taobao.windvane.jsbridge.WVWebView;
import android.view.*;
import android.widget.TextView;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alvorio.app.act.*;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * JUnit creates a new test instance per method, so each test gets a fresh activity that setup
     * has taken through resume.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * The activity's content view is the WVWebView itself, so it is the first child of
     * android.R.id.content.
     */
    private final WVWebView bridge = (WVWebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    private int lastId;

    /** The page's answer (' for "); result answers the activity the plugin starts. */
    private String call(String plugin, String action, String params, Intent result) throws Exception {
        ((WVWebView) shadowOf(bridge).getJavascriptInterface("WVBridge")).call(plugin, action, params, "" + ++lastId);
        // Runs the posted plugin dispatch; this has to happen before a started activity can be
        // found.
        shadowOf(getMainLooper()).idle();
        if (result != null) {
            // Result code -1 is Activity.RESULT_OK, so ActionPlugin goes on to onResult.
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, -1, result);
        }
        String js = "";
        // Waits up to 500 × 10 ms, about five seconds, because answers from background threads
        // reach the page only through a post to the main looper.
        for (int i = 0; i < 500 && !js.startsWith("onWVCallback(\"" + lastId + "\""); i++, Thread.sleep(10)) {
            shadowOf(getMainLooper()).idle();
            js = String.valueOf(shadowOf(bridge).getLastEvaluatedJavascript());
        }
        // For onWVCallback("3",true,{"a":1}), the text after the first comma, minus the closing
        // parenthesis, is true,{"a":1}, and swapping the quotes gives true,{'a':1}.
        return js.substring(js.indexOf(',') + 1, js.length() - 1).replace('"', '\'');
    }

    private static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).toString();
    }

    @Test
    public void startLoadsHomePageAndStartsHa() {
        System.out.println("Home screen loaded " + shadowOf(bridge).getLastLoadedUrl());
        assertEquals(BuildConfig.BASE_URL + " 1001", shadowOf(bridge).getLastLoadedUrl() + " " + AliHaAdapter.getInstance().config.channel);
    }

    @Test
    public void pageLoadEventAndKeyboard() {
        // onPageStarted never ran, so the measured time counts from zero; only the "loaded in"
        // text is checked.
        bridge.getWebViewClient().onPageFinished(bridge, "file:///a");
        bridge.postEvent("hi");
        shadowOf(getMainLooper()).idle();
        assertTrue(log("Performance").contains("file:///a loaded in") && log("WVEvent").contains("> hi"));
        View root = activity.getWindow().getDecorView();
        // A display half the root's height puts visible.bottom at half the height, so the listener
        // computes (h - h/2) / h = 0.5 and reports the keyboard as active.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(root.getHeight() / 2);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(shadowOf(bridge).getLastEvaluatedJavascript().endsWith("{\"active\":true,\"ratio\":\"0.5\"}}))"));
    }

    @Test
    public void plugins() throws Exception {
        assertEquals("false,'no location permission'", call("Location", "getLocation", "{}", null));
        shadowOf(activity.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        // This call only starts LocService; no fix exists yet, so its error answer is ignored.
        call("Location", "getLocation", "{}", null);
        // Robolectric only records started services, so the service is created by hand.
        Robolectric.buildService(LocService.class, shadowOf(activity).getNextStartedService()).create();
        Location fix = new Location("gps");
        fix.setLatitude(30.5);
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
        // Longitude was never set, so it stays 0.0, which org.json writes as 0.
        assertEquals("true,{'latitude':30.5,'longitude':0}", call("Location", "getLocation", "{}", null));

        // Port 0 lets the system pick a free port. The handler answers 200 and echoes the request
        // body, so the expected response body equals the uploaded bytes.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getRequestBody().transferTo(exchange.getResponseBody());
            exchange.close();
        });
        server.start();
        Uri image = Uri.parse("content://a");
        shadowOf(activity.getContentResolver()).registerInputStream(image, new ByteArrayInputStream("img".getBytes()));
        // The result intent carries the picked URI as its data, and onResult reads that data back
        // as the upload body, "img".
        assertEquals("true,{'status':200,'body':'img'}", call("uploadFile", "upload",
                "{url:'http://127.0.0.1:" + server.getAddress().getPort() + "'}", new Intent().setData(image)));
        server.stop(0);
        assertEquals("true,{'result':'abc'}", call("qrCode", "scan", "{}", new Intent().putExtra("SCAN_RESULT", "abc")));

        call("webView", "open", "{url:'https://a.b/',title:'Help'}", null);
        SystemWebViewActivity page = Robolectric.buildActivity(SystemWebViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Help", ((TextView) page.findViewById(R.id.tvTitle)).getText());
        assertFalse(page.<android.webkit.WebView>findViewById(R.id.webView).getSettings().getAllowUniversalAccessFromFileURLs());

        // LOUD is not a TLogLevel, so valueOf throws and the call answers an error.
        assertTrue(call("emasLog", "log", "{level:'loud',tag:'t',message:'m'}", null).startsWith("false,"));
        assertTrue(call("appInfo", "getAppInfo", "{}", null).endsWith("'versionCode':1,'env':'72'}"));
        // Robolectric's default active network is connected and is not Wi-Fi, hence mobile.
        assertEquals("true,{'type':'mobile'}", call("network", "getNetworkType", "{}", null));
        call("store", "setItem", "{key:'k',value:'v'}", null);
        assertEquals("true,{'value':'v'}", call("store", "getItem", "{key:'k'}", null));
        // PayTask answers resultStatus 6001, not 9000, so the whole result map comes back as an
        // error.
        assertEquals("false,{'resultStatus':'6001'}", call("Base", "pay", "{orderInfo:'o'}", null));
        // CAMERA was never granted, so the answer is false even though a request was started.
        assertEquals("true,{'granted':false}", call("Permission", "request", "{permission:'android.permission.CAMERA'}", null));
        call("Toast", "show", "{message:'hi'}", null);
        call("Ges", "setActive", "{active:true}", null);
        call("URL", "open", "{url:'https://a.b/'}", null);
        call("emasLog", "log", "{level:'warn',tag:'t',message:'m'}", null);
        call("emasHa", "setUserNick", "{userNick:'ann'}", null);
        assertEquals("hi true https://a.b/ ann", ShadowToast.getTextOfLatestToast() + " " + bridge.getSettings().getBuiltInZoomControls()
                + " " + shadowOf(activity).getNextStartedActivity().getDataString() + " " + AliHaAdapter.getInstance().config.userNick);
        // The warn entry reaches android.util.Log at priority 2 (VERBOSE) plus WARN's ordinal 3,
        // which is 5, Log.WARN.
        assertTrue(log("t").contains("type=5"));
    }
}
