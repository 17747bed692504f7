/*
 * Initialises MMKV with the application from AppContext on the main thread after
 * YtkEndAnchorStartup, and logs the root directory that MMKV.initialize returns.
 * LiveClassesStartUp in the :zebraMoment process and LogAndCarpStartup list this task as a
 * dependency.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import com.vallenix.android.zebraenglish.startup.anchor.YtkEndAnchorStartup
import com.rousetime.android_startup.AndroidStartup
import com.tencent.mmkv.MMKV
import unnamed.AppContext
import unnamed.AppLogger

/**
 * 初始化 MMKV
 */
class MMKVStartUp : AndroidStartup<Any>() {

    override fun callCreateOnMainThread(): Boolean = true

    override fun create(context: Context): Any? {
        val rootDir = MMKV.initialize(AppContext.getApplication())
        AppLogger.i("mmkv root: %s", rootDir)
        return null
    }

    override fun dependenciesByName(): List<String>? =
        listOf(
            YtkEndAnchorStartup::class.java.name,
        )
}
