/*
 * Reads PagePoolStore.mmkv once the crash anchor, PrivacyHandlerStartUp and NewFrogStartUp have
 * all completed. Because callCreateOnMainThread returns false, the framework may run create on a
 * worker thread, so whatever the PagePoolStore.mmkv getter does happens off the main thread.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import com.vallenix.android.zebraenglish.startup.anchor.CrashEndAnchorStartup
import com.rousetime.android_startup.AndroidStartup
import com.tencent.mmkv.MMKV
import unnamed.PagePoolStore

class FrogResourcePoolStartUp : AndroidStartup<Any>() {

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): Any? {
        // 初始化Mmkv
        val mmkv: MMKV = PagePoolStore.mmkv
        return null
    }

    override fun dependenciesByName(): List<String>? {
        return listOf(
            CrashEndAnchorStartup::class.java.name,
            PrivacyHandlerStartUp::class.java.name,
            NewFrogStartUp::class.java.name
        )
    }
}
