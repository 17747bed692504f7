/*
 * On the main thread, after the switch, privacy and thread-hook startup tasks, starts the memory
 * monitor if its own check allows. It also registers the crash-clean helper to observe AB changes.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import com.vallenix.android.zebraenglish.startup.anchor.SwitchEndAnchorStartup
import com.rousetime.android_startup.AndroidStartup
import com.zebra.service.crash.clean.CrashCleanServiceApi
import com.zebra.service.memory.monitor.MemoryMonitorServiceApi

class ZebraDataReportStartUp : AndroidStartup<Any>() {
    /**
     * Running on the main thread means both calls must return before this task counts as done.
     */
    override fun callCreateOnMainThread(): Boolean = true

    override fun dependenciesByName(): List<String> = listOf(
        SwitchEndAnchorStartup::class.java.name,
        PrivacyHandlerStartUp::class.java.name,
        ThreadHookerStartUp::class.java.name,
    )

    override fun create(context: Context): Any? {
        MemoryMonitorServiceApi.startIfNecessary()
        CrashCleanServiceApi.crashCleanHelper.observeABChange()
        return null
    }
}
