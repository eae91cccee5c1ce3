// Stand-in: WindVane's event result.
package android.taobao.windvane.service;

public class WVEventResult {
}
