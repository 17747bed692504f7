/*
 * Adapts an RxJava Consumer to a Kotlin function: each accepted result is passed, with the stored
 * action, to AvatarCameraPermissionRequest.a.
 */
package com.vallenix.android.zebraenglish.profile;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class PermissionResultConsumer implements Consumer {
    public final Function1 action;

    public PermissionResultConsumer(Function1 action) {
        this.action = action;
    }

    @Override
    public void accept(Object resultObj) {
        AvatarCameraPermissionRequest.a(resultObj, this.action);
    }
}
