// Stand-in: WindVane's event service.
package android.taobao.windvane.service;

import java.util.*;

public class WVEventService {
    private static final WVEventService sInstance = new WVEventService();
    private final List<WVEventListener> mListeners = new ArrayList<>();

    public static WVEventService getInstance() { return sInstance; }
    public void addEventListener(WVEventListener listener) { mListeners.add(listener); }
    public void removeEventListener(WVEventListener listener) { mListeners.remove(listener); }

    public void onEvent(int id, Object... objects) {
        for (WVEventListener listener : mListeners) {
            listener.onEvent(id, new WVEventContext(), objects);
        }
    }
}
