// Stand-in: WindVane's plugin registry.
package android.taobao.windvane.jsbridge;

import java.util.*;

public class WVPluginManager {
    static final Map<String, Class<? extends WVApiPlugin>> sPlugins = new HashMap<>();

    public static void registerPlugin(String name, Class<? extends WVApiPlugin> plugin) { sPlugins.put(name, plugin); }
}
