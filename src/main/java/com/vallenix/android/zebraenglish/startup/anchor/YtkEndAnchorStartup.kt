/*
 * First anchor above the root. It waits on the singularity anchor and four listed startups, and
 * the MMKV anchor depends on it. Its create is empty and runs on the main thread.
 */
package com.vallenix.android.zebraenglish.startup.anchor

import android.content.Context

import com.rousetime.android_startup.AndroidStartup

class YtkEndAnchorStartup : AndroidStartup<Unit>() {
    override fun create(context: Context) {
    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun dependenciesByName(): List<String>? {
        // No process check applies here, so every process gets these same five names in this
        // order.
        return buildList {
            addAll(
                listOf(
                    "com.vallenix.android.zebraenglish.startup.anchor.SingularityAnchorStartup",

                    "com.vallenix.android.zebraenglish.startup.KoinStartUp",
                    "com.vallenix.android.zebraenglish.startup.RawResStartUp",

                    "com.vallenix.android.zebraenglish.startup.UnsealSysApiStartUp",
                    "com.vallenix.android.zebraenglish.startup.InitYtkStartUp",
                )
            )
        }
    }
}
