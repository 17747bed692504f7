/*
 * Runs the app's version-upgrade routine as a background startup task, ordered after the crash
 * anchor, Ytk, MMKV, log, privacy and crash-clean tasks listed in its dependencies.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import com.vallenix.android.zebraenglish.UpgradeLogic
import com.vallenix.android.zebraenglish.startup.anchor.CrashEndAnchorStartup
import com.rousetime.android_startup.AndroidStartup

class UpgradeLogicStartup : AndroidStartup<Any>() {
    /**
     * Returning false lets the startup framework run create on its executor instead of the main
     * thread.
     */
    override fun callCreateOnMainThread() = false

    override fun create(context: Context): Any? {
        UpgradeLogic.upgrade(context)
        // Nothing is produced; the task exists only for the upgrade call's side effects.
        return null
    }

    /**
     * 版本升级 依赖
     */
    override fun dependenciesByName(): List<String> {
        return arrayListOf(
            CrashEndAnchorStartup::class.java.name,
            InitYtkStartUp::class.java.name,
            MMKVStartUp::class.java.name,
            ZebraLogStartUp::class.java.name,
            PrivacyHandlerStartUp::class.java.name,
            CrashCleanStartUp::class.java.name
        )
    }
}
