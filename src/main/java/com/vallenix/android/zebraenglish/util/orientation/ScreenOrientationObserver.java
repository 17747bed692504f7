package com.vallenix.android.zebraenglish.util.orientation;

import android.database.ContentObserver;
import android.os.Handler;

import unnamed.AppContextUtils;
import unnamed.LambdaRunnable;

public final class ScreenOrientationObserver extends ContentObserver {
    public int lastOrientation;

    public ScreenOrientationObserver(Handler handler) {
        super(handler);
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // The update is posted to the main thread rather than run inside the observer callback.
        AppContextUtils.postOnMain(new LambdaRunnable(new ScreenOrientationObserverUpdateAction(this)));
    }
}
