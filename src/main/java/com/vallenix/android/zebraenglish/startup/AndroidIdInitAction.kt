/*
 * Initialises the OAID helper, then resolves ANDROID_ID from the cached id store or from system
 * settings. It publishes the result to both AndroidIdHelper's plain field and its state holder.
 */
package com.vallenix.android.zebraenglish.startup

import android.provider.Settings

import com.zebra.android.common.util.AndroidIdHelper
import com.zebra.android.common.util.ZbOAIDHelper

import unnamed.AppContext

/**
 * oaid 及 ANDROID_ID 初始化
 */
internal object AndroidIdInitAction : () -> Unit {
    override fun invoke() {
        ZbOAIDHelper.init(AppContext.getApplication())
        val context = AppContext.getApplication()
        val idStore = AndroidIdHelper.idStore
        var androidId = idStore.value.getAndroidId()
        // 缓存为空或需要刷新时重新读取 ANDROID_ID
        if (androidId.isEmpty() || idStore.value.needsRefresh()) {
            // A null from Settings is stored as an empty string, so the next run finds the cache
            // empty and reads settings again.
            androidId = Settings.Secure.getString(context.contentResolver, "android_id") ?: ""
            idStore.value.saveAndroidId(androidId)
        }
        AndroidIdHelper.androidIdValue = androidId
        AndroidIdHelper.androidIdState.value = androidId
    }
}
