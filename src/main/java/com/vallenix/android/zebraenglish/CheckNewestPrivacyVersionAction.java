package com.vallenix.android.zebraenglish;

import com.zebra.service.privacy.PrivacyServiceApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Waits for the privacy agreement, then asks the server whether a newer privacy protocol asks for
 * agreement again.
 */
final class LaunchState2Helper$initLazyModuleInt$1 implements Function0<Unit> {
    static final LaunchState2Helper$initLazyModuleInt$1 INSTANCE = new LaunchState2Helper$initLazyModuleInt$1();

    @Override
    public Unit invoke() {
        PrivacyServiceApi.INSTANCE.checkNewestPrivacyVersion();
        return Unit.INSTANCE;
    }
}
