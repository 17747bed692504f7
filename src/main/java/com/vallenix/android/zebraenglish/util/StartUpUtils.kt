/*
 * Holds startup flags that are computed lazily and cached for the process. One flag tells whether
 * the app is debuggable, from the FLAG_DEBUGGABLE bit. The other is a remote switch read once from
 * ConfigServiceApi.
 */
package com.vallenix.android.zebraenglish.util

import android.content.pm.ApplicationInfo
import com.zebra.service.config.ConfigServiceApi
import unnamed.AppContext

object StartUpUtils {

    /** Whether this is a debuggable build of the app. */
    @JvmField
    val debugEnabled: Lazy<Boolean> = lazy {
        AppContext.getApplication().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    // 默认关闭
    private val startUpWebViewOn by lazy {
        ConfigServiceApi.switchManager.getBoolean("all.startUpWebViewSwitchKey", false)
    }

    fun isStartUpWebViewOn(): Boolean {
        return startUpWebViewOn
    }
}
