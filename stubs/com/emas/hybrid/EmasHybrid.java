// Stand-in: EMAS Hybrid's container set-up; no UC kernel (the system WebView serves).
package com.emas.hybrid;

import android.content.Context;

import com.emas.hybrid.monitor.Sampling;

public class EmasHybrid {
    public static EmasHybrid getInstance() { return new EmasHybrid(); }
    /**
     * Each setter here drops its argument and init does nothing, unlike EMAS Hybrid, which applies
     * these settings to its container.
     */
    public EmasHybrid setOpenLog(boolean openLog) { return this; }
    public EmasHybrid setAppKey(String appKey) { return this; }
    public EmasHybrid setAppSecret(String appSecret) { return this; }
    public EmasHybrid setTtid(String ttid) { return this; }
    public EmasHybrid setAppVersion(String appVersion) { return this; }
    public EmasHybrid setOpenMonitor(boolean openMonitor) { return this; }
    public EmasHybrid setEnableDynamic(boolean enableDynamic) { return this; }
    public EmasHybrid setMonitorSample(Sampling sampling) { return this; }
    public EmasHybrid setUseUc(boolean useUc) { return this; }
    public EmasHybrid setUcConfig(UCConfig ucConfig) { return this; }
    public void init(Context context) { }

    public static class UCConfig {
        public static class Builder {
            public Builder setEnable(boolean enable) { return this; }
            public Builder setCoreUnderWifiOnly(boolean wifiOnly) { return this; }
            public Builder setUcSdkAppKeySec(String[] keySec) { return this; }
            public UCConfig build() { return new UCConfig(); }
        }
    }
}
