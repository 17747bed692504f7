package com.vallenix.android.zebraenglish.util.orientation;

import android.database.ContentObserver;
import android.os.Handler;

import unnamed.CommonUtils2;

public final class ScreenOrientationObserver extends ContentObserver {
    public int lastOrientation;

    public ScreenOrientationObserver(Handler handler) {
        super(handler);
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // The update is deferred through CommonUtils2 rather than run inside the observer
        // callback.
        CommonUtils2.runDeferred(new ScreenOrientationObserver$update$1(this));
    }
}
