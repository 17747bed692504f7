// Stand-in for the native media engine's beauty filter (native engine, not served): it keeps whether
// the filter is on; the stand-in engines render nothing.
package com.vallenix.engine.beauty;

public final class BeautyManager {
    private static final BeautyManager INSTANCE = new BeautyManager();
    private volatile boolean enabled;

    public static BeautyManager getInstance() {
        return INSTANCE;
    }

    public void enableBeauty(boolean enable) {
        enabled = enable;
    }

    public boolean isBeautyEnabled() {
        return enabled;
    }
}
