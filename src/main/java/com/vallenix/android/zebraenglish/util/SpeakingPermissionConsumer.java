package com.vallenix.android.zebraenglish.util;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * Forwards each value from the Rx stream, with the stored callback, to the
 * speaking-permission result handler.
 */
public final class SpeakingPermissionConsumer implements Consumer {
    public final Function1 callback;

    public SpeakingPermissionConsumer(Function1 function) {
        this.callback = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object it) {
        AudioPermissionUtils$checkRecordPermissionForSpeaking$1.onPermissionResult(it, this.callback);
    }
}
