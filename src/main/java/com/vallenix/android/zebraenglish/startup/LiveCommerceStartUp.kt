/*
 * Starts the commerce lifecycle through CommerceServiceApi on the main thread, with prerequisites
 * chosen by process name. The main process waits on the crash, privacy and crash-clean tasks, a
 * :zebraMoment process waits only on SingularityAnchorStartup, and other processes wait on none.
 */
package com.vallenix.android.zebraenglish.startup

import android.app.Application
import android.content.Context
import com.vallenix.android.zebraenglish.startup.anchor.CrashEndAnchorStartup
import com.vallenix.android.zebraenglish.startup.anchor.SingularityAnchorStartup
import com.rousetime.android_startup.AndroidStartup
import com.zebra.biz.live.commerce.CommerceServiceApi
import unnamed.AppContext
import unnamed.ProcessUtils as ProcessNameHelper

/**
 * 不同进程条件下，依赖不同
 * 初始化卖课生命周期
 */
class LiveCommerceStartUp : AndroidStartup<Any>() {


    /**
     * Looked up from AppContext on each access instead of being kept in a field.
     */
    private val application: Application
        get() = AppContext.getApplication()

    override fun create(context: Context): Any? {
        CommerceServiceApi.initLifecycle()
        return null
    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun dependenciesByName(): List<String>? = buildList {
        val processName = ProcessNameHelper.currentProcessName()
        // The main process is recognised by exact equality with the package name; a null name
        // matches neither branch and yields an empty list.
        if (processName == application.packageName) {
            addAll(
                listOf(
                    CrashEndAnchorStartup::class.java.name,
                    PrivacyHandlerStartUp::class.java.name,
                    CrashCleanStartUp::class.java.name,
                )
            )
        } else if (processName?.contains(":zebraMoment") == true) {
            addAll(
                listOf(
                    SingularityAnchorStartup::class.java.name
                )
            )
        }
    }
}
