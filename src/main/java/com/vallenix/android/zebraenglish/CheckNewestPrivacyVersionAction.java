package com.vallenix.android.zebraenglish;

import com.zebra.service.privacy.PrivacyServiceApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Waits for the privacy agreement, then asks the server whether a newer privacy protocol asks for
 * agreement again.
 */
final class CheckNewestPrivacyVersionAction implements Function0<Unit> {
    static final CheckNewestPrivacyVersionAction INSTANCE = new CheckNewestPrivacyVersionAction();

    @Override
    public Unit invoke() {
        PrivacyServiceApi.INSTANCE.checkNewestPrivacyVersion();
        return Unit.INSTANCE;
    }
}
