package com.vallenix.android.zebraenglish.util;

import kotlin.jvm.functions.Function1;

import unnamed.Consumer2;

/**
 * Forwards each value from the Consumer2 stream, with the stored callback, to the custom
 * RxPermissions result handler.
 */
public final class CustomRxPermissionConsumer implements Consumer2 {
    public final Function1 callback;

    public CustomRxPermissionConsumer(Function1 function) {
        this.callback = function;
    }

    @Override // unnamed.Consumer2
    public final void accept(Object it) {
        AudioPermissionUtils$checkRecordPermissionWithCustomRxPermissions$1.onPermissionResult(it, this.callback);
    }
}
