/*
 * Registers activity lifecycle callbacks on the main thread at startup. It merges the callbacks
 * held by LibCommonConfigManager into the map returned by
 * ActivityLifecycleManager.allLifecycleMap(). It then registers one ActivityLifecycleDispatcher
 * over the merged values and also registers each merged callback on its own. Which startups must
 * finish first depends on the current process name.
 */
package com.vallenix.android.zebraenglish.startup

import android.app.Application
import android.content.Context

import com.vallenix.android.zebraenglish.zebralifeycle.activitylifecycle.ActivityLifecycleManager
import com.rousetime.android_startup.AndroidStartup
import com.zebra.android.lib.libCommon.LibCommonConfigManager

import unnamed.ActivityLifecycleDispatcher
import unnamed.AppContext
import unnamed.ProcessUtils as ProcessNameHelper

/**
 * 设置activity生命周期回调
 */
class ActivityLifecycleCallbackStartUp : AndroidStartup<Any>() {

    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun create(context: Context): Any? {
        val manager = LibCommonConfigManager.getInstance()
        val activityLifecycles = manager.activityLifecycles
        // Nothing is registered when the config holds no callbacks, even if allLifecycleMap() has
        // entries of its own.
        if (activityLifecycles.isNotEmpty()) {
            val app = getApplication()
            val sortLifecycles = ActivityLifecycleManager.allLifecycleMap().apply {
                activityLifecycles.forEach {
                    // put replaces any entry with the same key, so a config callback wins over an
                    // allLifecycleMap entry under that key.
                    put(it.key, it.value)
                }
            }
            //分发所有的activity lifeCycle
            app.registerActivityLifecycleCallbacks(ActivityLifecycleDispatcher(sortLifecycles.values))
            //监听所有的activity lifeCycle
            sortLifecycles.values.forEach {
                app.registerActivityLifecycleCallbacks(it)
            }
        }
        return null
    }

    override fun dependenciesByName(): List<String>? {
        return buildList {
            val processName = ProcessNameHelper.getProcessName()
            // In the main process, whose name equals the package name, it waits for three
            // startups: the crash-end anchor, the privacy handler and crash clean. A process whose
            // name contains ":zebraMoment" (case-sensitive) waits only for the singularity anchor.
            // Any other process, or a null name, gets an empty list.
            when (processName) {
                getApplication().packageName -> {
                    addAll(
                        listOf(
                           "com.vallenix.android.zebraenglish.startup.anchor.CrashEndAnchorStartup",
                           "com.vallenix.android.zebraenglish.startup.PrivacyHandlerStartUp",
                           "com.vallenix.android.zebraenglish.startup.CrashCleanStartUp"
                        )
                    )
                }

                else -> {
                    if (processName?.contains(":zebraMoment", false) == true) {
                        addAll(
                            listOf("com.vallenix.android.zebraenglish.startup.anchor.SingularityAnchorStartup")
                        )
                    }
                }
            }
        }
    }

    private fun getApplication(): Application {
        return AppContext.getApplication()
    }
}
