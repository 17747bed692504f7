/*
 * When notified of completion, signals `SwitchManager.requestFlow` with `TRUE`. It then reads the
 * `net.log.apm` switch from `SwitchManager.logger`, defaulting to false, and persists it under the
 * same key in the default MMKV store. A storage failure is logged and swallowed.
 */
package com.vallenix.android.zebraenglish.switchwrapper;

import com.tencent.mmkv.MMKV;

import unnamed.CompletionListener;
import unnamed.TreeLogger;

public final class NetApmSwitchSaver implements CompletionListener {

    @Override
    public void onComplete() {
        SwitchManager.requestFlow.tryEmit(Boolean.TRUE);
        boolean value = SwitchManager.logger.getBoolean("net.log.apm", false);
        TreeLogger.forest.tag("SwitchManager");
        TreeLogger.forest.info("save net apm switch value to MMKV, value: " + value);
        // Catching `Throwable` keeps an MMKV failure from escaping `onComplete`; the emit above
        // has already happened regardless.
        try {
            MMKV.defaultMMKV().putBoolean("net.log.apm", value);
        } catch (Throwable th) {
            TreeLogger.forest.tag("SwitchManager");
            TreeLogger.forest.error(th, "save MMKV failed");
        }
    }
}
