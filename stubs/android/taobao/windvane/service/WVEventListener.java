// Stand-in: WindVane's event listener.
package android.taobao.windvane.service;

public interface WVEventListener {
    WVEventResult onEvent(int id, WVEventContext event, Object... objects);
}
