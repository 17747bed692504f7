package com.vallenix.android.zebraenglish.util;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * Forwards each value from the Rx stream, with the stored callback, to onRecordPermission.
 */
public final class RecordPermissionConsumer implements Consumer {
    public final Function1 callback;

    public RecordPermissionConsumer(Function1 function) {
        this.callback = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object it) {
        RecordPermissionRequest.onRecordPermission(it, this.callback);
    }
}
