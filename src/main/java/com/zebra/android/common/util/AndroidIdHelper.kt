/*
 * Holds the ANDROID_ID in memory both as a volatile string and as a read-only StateFlow; nothing
 * here keeps the two in step, so writers must update whichever one readers use.
 */
package com.zebra.android.common.util

import android.util.Base64
import com.zebra.android.lib.libCommon.LibCommonConfigManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object AndroidIdHelper {
    /** Where the ANDROID_ID is kept. */
    val idStore = lazy { LibCommonConfigManager.getInstance().androidIdConfig }
    
    val androidIdState = MutableStateFlow("")
    
    // 对外暴露只读的StateFlow
    val androidIdFlow: StateFlow<String> = androidIdState.asStateFlow()

    @Volatile
    var androidIdValue: String = ""

    /**
     * An empty value stays empty; any other is URL-safe Base64 with no padding or line breaks.
     */
    val encodedAndroidId: String get() {
        val value = androidIdValue
        return when(value) {
            "" -> ""
            else -> Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE)
        }
    }
}
