/*
 * In the main process only, this anchor waits on the log and network anchor and on the scoped
 * storage and switch startups; elsewhere its list is empty. The main end anchor depends on it.
 */
package com.vallenix.android.zebraenglish.startup.anchor

import android.content.Context

import com.rousetime.android_startup.AndroidStartup

import unnamed.AppContext
import unnamed.ProcessUtils as ProcessHelper

class SwitchEndAnchorStartup: AndroidStartup<Unit>() {
    override fun create(context: Context) {

    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun dependenciesByName(): List<String>? {
        // As with the log and network anchor, the process check runs each time the list is built,
        // so the result depends on the calling process.
        return buildList {
            // 仅在主进程中依赖
            if (ProcessHelper.currentProcessName() == AppContext.getInstance().packageName) {
                addAll(
                    listOf(
                        "com.vallenix.android.zebraenglish.startup.anchor.LogAndNetworkEndAnchorStartup",
                        "com.vallenix.android.zebraenglish.startup.InitForScopedStorageStartUp",
                        "com.vallenix.android.zebraenglish.startup.SwitchStartUp",
                    )
                )
            }
        }
    }
}
