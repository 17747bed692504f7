package com.vallenix.android.zebraenglish.util;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * Forwards each value from the Rx stream, with the stored callback, to
 * onRecordPermissionResult.
 */
public final class RecordPermissionResultConsumer implements Consumer {
    public final Function1 callback;

    public RecordPermissionResultConsumer(Function1 function) {
        this.callback = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object it) {
        RecordPermissionRequest.onRecordPermissionResult(it, this.callback);
    }
}
