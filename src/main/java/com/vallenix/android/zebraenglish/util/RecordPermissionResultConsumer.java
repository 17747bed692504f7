package com.vallenix.android.zebraenglish.util;

import kotlin.jvm.functions.Function1;

import unnamed.Consumer2;

/**
 * Forwards each value from the Consumer2 stream, with the stored callback, to
 * onRecordPermissionResult.
 */
public final class RecordPermissionResultConsumer implements Consumer2 {
    public final Function1 callback;

    public RecordPermissionResultConsumer(Function1 function) {
        this.callback = function;
    }

    @Override // unnamed.Consumer2
    public final void accept(Object it) {
        RecordPermissionRequest.onRecordPermissionResult(it, this.callback);
    }
}
