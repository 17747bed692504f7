package com.vallenix.android.zebraenglish.util;

import kotlin.jvm.functions.Function1;

import unnamed.Consumer2;

/**
 * Forwards each value from the Consumer2 stream, with the stored callback, to the custom
 * RxPermissions handler for Java callers.
 */
public final class CustomRxPermissionJavaConsumer implements Consumer2 {
    public final Function1 callback;

    public CustomRxPermissionJavaConsumer(Function1 function) {
        this.callback = function;
    }

    @Override // unnamed.Consumer2
    public final void accept(Object it) {
        AudioPermissionUtils$checkRecordPermissionWithCustomRxPermissionsForJava$1.onPermissionResult(it, this.callback);
    }
}
