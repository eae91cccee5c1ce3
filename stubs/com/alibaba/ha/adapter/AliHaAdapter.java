// Stand-in: HA crash/APM/log reporting: keeps its configuration.
package com.alibaba.ha.adapter;

public class AliHaAdapter {
    private static final AliHaAdapter sInstance = new AliHaAdapter();
    public AliHaConfig config;

    public static AliHaAdapter getInstance() { return sInstance; }
    public void addPlugin(Plugin plugin) { }
    public void openDebug(boolean open) { }
    /**
     * Here start only stores the config; AliHa starts reporting.
     */
    public void start(AliHaConfig haConfig) { config = haConfig; }
    public void updateUserNick(String userNick) { config.userNick = userNick; }
}
