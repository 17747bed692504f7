/*
 * Initialises the live-classes service from LiveServiceHolder on the main thread and picks its
 * prerequisites by process. The main process waits on the crash and privacy tasks, a :zebraMoment
 * process waits on the MMKV and ytk setup, and any other process gets an empty dependency list.
 */
package com.vallenix.android.zebraenglish.startup

import android.app.Application
import android.content.Context
import com.vallenix.android.zebraenglish.startup.anchor.CrashEndAnchorStartup
import com.vallenix.android.zebraenglish.startup.anchor.MMKVEndAnchorStartup
import com.rousetime.android_startup.AndroidStartup
import unnamed.AppContext
import unnamed.LiveServiceHolder
import unnamed.ProcessUtils as ProcessNameHelper

/**
 * 不同进程条件下，依赖不同
 */
class LiveClassesStartUp : AndroidStartup<Any>() {

    private val application: Application
        get() = AppContext.getApplication()

    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun create(context: Context): Any? {
        val liveClassesService = LiveServiceHolder.service
        // A null service skips initialisation without error.
        liveClassesService?.init()
        return null
    }

    override fun dependenciesByName(): List<String>? = buildList {
        // A null process name fails both tests, since null?.contains(...) == true is false, so the
        // list stays empty.
        val currentProcessName = ProcessNameHelper.currentProcessName()
        // Only an exact match with the package name counts as the main process; a name like the
        // package name plus ":zebraMoment" fails this test and is handled by the next branch.
        if (currentProcessName == application.packageName) {
            // 主进程
            addAll(
                listOf(
                    CrashEndAnchorStartup::class.java.name,
                    PrivacyHandlerStartUp::class.java.name,
                    CrashCleanStartUp::class.java.name)
            )
        } else if (currentProcessName?.contains(":zebraMoment") == true) {
            // :zebraMoment 进程
            addAll(
                listOf(
                    MMKVEndAnchorStartup::class.java.name,
                    InitYtkStartUp::class.java.name,
                    MMKVStartUp::class.java.name)
            )
        }
    }
}
