/*
 * Receives page load times from the hybrid monitor and writes each one as an INFO log line under
 * the tag Performance.
 */
package com.alvorio.app;

import com.alibaba.ha.adapter.service.tlog.*;
import com.emas.hybrid.monitor.EmasHybridMonitor;

public class CustomPerformanceMonitor implements EmasHybridMonitor.PerformanceMonitor {

    @Override
    public void onPageLoad(String url, long loadTime) {
        TLogService.log(TLogLevel.INFO, "Performance", url + " loaded in " + loadTime + " ms");
    }
}
