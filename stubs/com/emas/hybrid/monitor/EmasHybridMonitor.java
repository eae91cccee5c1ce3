// Stand-in: EMAS Hybrid's page load monitor.
package com.emas.hybrid.monitor;

public class EmasHybridMonitor {
    private static PerformanceMonitor sMonitor;

    public interface PerformanceMonitor {
        void onPageLoad(String url, long loadTime);
    }

    public static void registerPerformanceMonitor(PerformanceMonitor monitor) { sMonitor = monitor; }

    public static void onPageLoad(String url, long loadTime) {
        if (sMonitor != null) {
            sMonitor.onPageLoad(url, loadTime);
        }
    }
}
