package com.vallenix.android.zebraenglish.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands a record-permission answer to a Java caller's callback (AudioPermissionUtils.openPage);
 * a null callback is skipped.
 */
final class RecordPermissionJavaCallback implements Function1<Boolean, Unit> {
    private final RecordPermissionCallback callback;

    RecordPermissionJavaCallback(RecordPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke(Boolean granted) {
        if (callback != null) {
            callback.onResult(granted);
        }
        return Unit.INSTANCE;
    }
}
