// Stand-in: HA's plugins.
package com.alibaba.ha.adapter;

public enum Plugin {
    crashreporter, apm, tlog
}
