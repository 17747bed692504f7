package com.vallenix.android.zebraenglish;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.AppContext;
import unnamed.AppInitHelper;

/**
 * The block that initAfterPrivacy runs on the main thread once the user agreed: the startup steps
 * behind the privacy gate, then the modules that wait for the agreement.
 */
final class AfterPrivacyInitBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    AfterPrivacyInitBlock(Continuation<? super AfterPrivacyInitBlock> completion) {
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        AppInitHelper.runStartupAfterPrivacy(AppContext.getApplication());
        LaunchHelper.initLazyModule();
        return Unit.INSTANCE;
    }
}
