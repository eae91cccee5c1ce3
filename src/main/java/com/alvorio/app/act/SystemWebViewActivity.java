/*
 * Shows one page in the platform WebView under a title bar whose left text closes the activity.
 * The caller passes the URL and an optional title in the LOAD_URL and SHOW_TITLE extras. When no
 * title is given, the page's own title fills the bar. A loading view (rootLine) is hidden once
 * load progress passes 20, and on API 21+ the content is drawn under a transparent status bar.
 */
package com.alvorio.app.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvorio.app.R;
import com.alvorio.app.util.Utils;

public class SystemWebViewActivity extends AppCompatActivity {
    /**
     * Intent extra keys that callers use to pass the URL and the title.
     */
    public static final String LOAD_URL = "LOAD_URL";
    public static final String SHOW_TITLE = "SHOW_TITLE";

    private LinearLayout mLnlyTitle;
    private TextView mTvLeft;
    private TextView mTvTitle;
    private View rootLine;
    private WebView mWebView;

    private String mUrl;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launcher MAIN intent that reaches a copy which is not the task root finishes before
        // any layout is set, so tapping the icon returns to the running task instead of stacking a
        // new copy.
        if(!isTaskRoot()){
            Intent intent = getIntent();
            String action = intent.getAction();
            if(intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action) ) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_system_webview);
        // Sets the window flags before the views are looked up.
        setStatuTextColor();

        mLnlyTitle = (LinearLayout) this.findViewById(R.id.lnlyTitle);
        mTvLeft = (TextView) this.findViewById(R.id.tvLeft);
        mTvTitle = (TextView) this.findViewById(R.id.tvTitle);

        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rootLine = this.findViewById(R.id.ROOT_LINE);

        mWebView = (WebView) findViewById(R.id.webView);
        Intent intent = getIntent();
        mUrl = intent.getStringExtra(LOAD_URL);
        mTitle = intent.getStringExtra(SHOW_TITLE);
        // A missing SHOW_TITLE leaves the bar empty until onReceivedTitle fills it.
        mTvTitle.setText(mTitle);
        // The settings are applied before loadUrl, so the first request already uses them.
        initWebView();
        mWebView.loadUrl(mUrl);
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        // Always passes true, whatever the caller asks, so the task moves back even when this
        // activity is not its root.
        return super.moveTaskToBack(true);
    }

    private void initWebView(){
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Replaces the whole default user agent, so pages see exactly this string.
        settings.setUserAgentString("android_system_webview");
        // Every load goes to the network, not to the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            // Only on API 21+ does this WebView accept third-party cookies.
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }

        settings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setUseWideViewPort(true);

        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A caller-supplied title stays fixed; page titles are used only when none was
                // passed.
                if(TextUtils.isEmpty(mTitle)){
                    mTvTitle.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //onPageFinished是官方提供的API，但是对于嵌套iframe的页面无效，所以万不得已还是选择此API哇
                if (newProgress > 20 && rootLine.getVisibility() == View.VISIBLE) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //用户无感知去掉loadingView
                            rootLine.setVisibility(View.GONE);
                        }
                    }, 100);
                }
            }
        });
    }

    /**
     * 设置沉浸式状态
     */
    private void setStatuTextColor() {
        //设置状态栏全透明
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            //需要设置这个才能设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置透明状态栏,这样才能让 ContentView 向上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
            //内容延伸到状态栏下方，布局保持稳定
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Runs on every API level, after any status bar window flags have been set.
        Utils.setStatusTextColor(true, this);
    }
}
