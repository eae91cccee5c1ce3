// Stand-in: WindVane's event context.
package android.taobao.windvane.service;

public class WVEventContext {
}
