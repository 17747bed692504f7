package com.vallenix.android.zebraenglish;

import com.zebra.biz.launch.LaunchServiceApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Waits for the privacy agreement, then reports that the app is in use.
 */
final class LaunchState2Helper$initLazyModuleInt$2 implements Function0<Unit> {
    static final LaunchState2Helper$initLazyModuleInt$2 INSTANCE = new LaunchState2Helper$initLazyModuleInt$2();

    @Override
    public Unit invoke() {
        LaunchServiceApi.INSTANCE.uploadActiveInfo();
        return Unit.INSTANCE;
    }
}
