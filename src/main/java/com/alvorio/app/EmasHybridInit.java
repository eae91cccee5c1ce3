/*
 * Sets up two separate services at startup: HA (crash reporting, APM and tlog) through initHa, and
 * the EmasHybrid WebView container through initHybrid. Both read the app key and secret from
 * BuildConfig and the version name from getAppVersionName. initHybrid sets up the container first,
 * then registers a performance monitor and the JavaScript bridge plugins under fixed names, and
 * finally sets the file provider authority. updateHaUserName only changes the nickname that initHa
 * first put in the config.
 */
package com.alvorio.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.taobao.windvane.file.WVFileUtils;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.util.Log;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alibaba.ha.adapter.AliHaConfig;
import com.alibaba.ha.adapter.Plugin;
import com.alibaba.ha.adapter.service.tlog.TLogLevel;
import com.alibaba.ha.adapter.service.tlog.TLogService;
import com.emas.hybrid.EmasHybrid;
import com.emas.hybrid.monitor.EmasHybridMonitor;
import com.emas.hybrid.monitor.Sampling;
import com.alvorio.app.plugins.AlipayPlugin;
import com.alvorio.app.plugins.AppInfoPlugin;
import com.alvorio.app.plugins.CustomToastPlugin;
import com.alvorio.app.plugins.EMASHaConfigPlugin;
import com.alvorio.app.plugins.EMASLogPlugin;
import com.alvorio.app.plugins.GestureActivePlugin;
import com.alvorio.app.plugins.LocationPlugin;
import com.alvorio.app.plugins.NetworkPlugin;
import com.alvorio.app.plugins.PermissionAuth;
import com.alvorio.app.plugins.QrCodePlugin;
import com.alvorio.app.plugins.StorePlugin;
import com.alvorio.app.plugins.URLPlugin;
import com.alvorio.app.plugins.UploadFilePlugin;
import com.alvorio.app.plugins.WebViewPlugin;

public class EmasHybridInit {


    /**
     * Swaps the user nickname attached to HA data without rebuilding or restarting the config.
     */
    public static void updateHaUserName(String username){
        AliHaAdapter.getInstance().updateUserNick(username);
    }

    /**
     * Fills an AliHaConfig, adds the plugins, sets the log level and starts HA last, so start sees
     * the complete setup.
     */
    public static void initHa(final Application context,String username) {
        Log.e("ha","init");
        // 集成HA能力,以下集成可放在application的OnCreate方法内执行，推荐尽早调用
        final AliHaConfig config = new AliHaConfig();
        config.appKey = BuildConfig.EMAS_APP_KEY;//EMAS 平台上的appKey
        // Comes from the package manager and is an empty string when the package lookup fails.
        config.appVersion = getAppVersionName(context);// APP版本号
        config.appSecret = BuildConfig.EMAS_APP_SERCT;//EMAS上申请的 appSercret

        // Same value as the ttid passed to the container in initHybridWithUc, so keep the two in
        // step.
        config.channel = "1001";//app 渠道号
        config.userNick = username; //用户昵称
        config.application = context;
        // HA gets both the Application object and its application context.
        config.context = context.getApplicationContext();
        config.isAliyunos = false; // 是否在yunos上运行

        //EmasHybrid RSA公钥
        config.rsaPublicKey =BuildConfig.EMAS_RSA_SECRET;

        // Crash reporter, APM and tlog are all added before start(config) is called.
        AliHaAdapter.getInstance().addPlugin(Plugin.crashreporter);
        AliHaAdapter.getInstance().addPlugin(Plugin.apm);
        // 添加tlog插件，支持基本日志能力
        AliHaAdapter.getInstance().addPlugin(Plugin.tlog);

        AliHaAdapter.getInstance().openDebug(true);//发布应用时请关闭调试开关
         /*
            TLog 支持基础的日志打印能力
        */
        TLogService.updateLogLevel(TLogLevel.VERBOSE);


        // Called after the config, plugins and log level are all set.
        AliHaAdapter.getInstance().start(config);/*运行以上代码集成完毕启动HA */

    }
    public static void initHybrid(final Application context) {

        // Runs first, so the monitor and every plugin below are registered after the container has
        // been set up.
        initHybridWithUc(context);

        // 注册自定义性能数据上报Monitor，以便于上报自定义监控数据
        EmasHybridMonitor.registerPerformanceMonitor(new CustomPerformanceMonitor());

        //自定义对话框Plugin
        WVPluginManager.registerPlugin("Toast", CustomToastPlugin.class);
        //自定义AppInfoPlugin注册
        WVPluginManager.registerPlugin("appInfo", AppInfoPlugin.class);
        //自定义NetworkPlugin注册
        WVPluginManager.registerPlugin("network", NetworkPlugin.class);
        //自定义StorePlugin注册
        WVPluginManager.registerPlugin("store", StorePlugin.class);
        //自定义二维码扫描插件.
        WVPluginManager.registerPlugin("qrCode", QrCodePlugin.class);
        //自定义图片上传插件
        WVPluginManager.registerPlugin("uploadFile", UploadFilePlugin.class);

        // Pages reach this plugin by the bridge name "Base", not by its class name.
        WVPluginManager.registerPlugin("Base", AlipayPlugin.class);
        //自定义Location插件.
        WVPluginManager.registerPlugin("Location", LocationPlugin.class);
        /**
         * 权限相关插件
         */
        WVPluginManager.registerPlugin("Permission", PermissionAuth.class);
        /**
         * webView 手势callback
         */
        WVPluginManager.registerPlugin("Ges", GestureActivePlugin.class);

        /***
         * URL 插件
         *
         */
        WVPluginManager.registerPlugin("URL", URLPlugin.class);

        /**
         * Log 日志
         */
        WVPluginManager.registerPlugin("emasLog", EMASLogPlugin.class);

        /**
         * HA 配置
         */
        WVPluginManager.registerPlugin("emasHa", EMASHaConfigPlugin.class);
        // Each name here is the key pages use to call the plugin, so renaming one breaks existing
        // calls to it.
        WVPluginManager.registerPlugin("webView", WebViewPlugin.class);
        // Authority is the application id plus a suffix, giving
        // "com.alvorio.app.v2.fly.interactProvider" for this build.
        WVFileUtils.setAuthority(BuildConfig.APPLICATION_ID+".interactProvider");

    }


    private static void initHybridWithUc(final Application context) {
        // The UC config is built first and handed to the container through setUcConfig.
        EmasHybrid.UCConfig config = new EmasHybrid.UCConfig.Builder()
                .setEnable(true)    //是否使用UC
                .setCoreUnderWifiOnly(false) //是否仅在wifi环境下载uc内核
                .setUcSdkAppKeySec(new String[]{"YOUR_UC_SDK_APP_KEY_SECRET"})//设置uc安全图片appKey和appSecret
                .build();
        // 初始化容器
        EmasHybrid
                .getInstance().setOpenLog(true)
                .setAppKey(BuildConfig.EMAS_APP_KEY)
                .setAppSecret(BuildConfig.EMAS_APP_SERCT)
                .setTtid("1001")
                .setAppVersion(getAppVersionName(context))
                .setOpenMonitor(false)
                .setEnableDynamic(false)
                .setMonitorSample(Sampling.All)
                .setUseUc(true)
                .setUcConfig(config)
                .init(context);
    }

    private static String getAppVersionName(Context context) {
        // Stays as the return value if getPackageInfo throws NameNotFoundException.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return versionName;
    }


}
