package com.vallenix.android.zebraenglish;

import com.zebra.biz.launch.LaunchServiceApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Waits for the privacy agreement, then reports that the app is in use.
 */
final class UploadActiveInfoAction implements Function0<Unit> {
    static final UploadActiveInfoAction INSTANCE = new UploadActiveInfoAction();

    @Override
    public Unit invoke() {
        LaunchServiceApi.INSTANCE.uploadActiveInfo();
        return Unit.INSTANCE;
    }
}
