/*
 * Marks the point where crash reporting is ready: the empty create runs on the main thread once
 * every startup named in dependenciesByName has finished.
 */
package com.vallenix.android.zebraenglish.startup.anchor

import android.content.Context

import com.rousetime.android_startup.AndroidStartup

/**
 * 锚点初始化
 * 无操作，只为建立一个点
 **/
class CrashEndAnchorStartup : AndroidStartup<Unit>() {

    override fun create(context: Context) {
    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun dependenciesByName(): MutableList<String> {
        // The privacy anchor comes first, so crash setup waits on the whole earlier anchor chain,
        // down to the singularity anchor.
        return mutableListOf(
            "com.vallenix.android.zebraenglish.startup.anchor.PrivacyEndAnchorStartup",
            "com.vallenix.android.zebraenglish.startup.DeviceStartUp",
            "com.vallenix.android.zebraenglish.startup.JsonMapperStartUp",

            "com.vallenix.android.zebraenglish.startup.CrashReportStartUp",
            "com.vallenix.android.zebraenglish.startup.CrashCleanStartUp",
            "com.zebra.android.ai.oral.startup.InitAiOralStartUp"
        )
    }

}
