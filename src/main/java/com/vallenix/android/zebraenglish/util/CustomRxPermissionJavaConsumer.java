package com.vallenix.android.zebraenglish.util;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * Forwards each value from the Rx stream, with the stored callback, to the custom
 * RxPermissions handler for Java callers.
 */
public final class CustomRxPermissionJavaConsumer implements Consumer {
    public final Function1 callback;

    public CustomRxPermissionJavaConsumer(Function1 function) {
        this.callback = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object it) {
        AudioPermissionUtils$checkRecordPermissionWithCustomRxPermissionsForJava$1.onPermissionResult(it, this.callback);
    }
}
