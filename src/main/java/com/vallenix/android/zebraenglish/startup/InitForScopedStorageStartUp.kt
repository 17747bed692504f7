/*
 * Publishes the application into AppGlobals, registers a NetworkChangeReceiver for connectivity
 * broadcasts and tells OSSLogToFileUtils not to write its log files to the SD card, all on the
 * main thread. It runs after the log/network anchor, PrivacyHandlerStartUp and NetworkStartUp.
 * Inside create, AppGlobals.application has to be assigned before the registration step reads it
 * back.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import com.alibaba.sdk.android.oss.common.OSSLogToFileUtils
import com.vallenix.android.zebraenglish.startup.anchor.LogAndNetworkEndAnchorStartup
import com.rousetime.android_startup.AndroidStartup
import com.zebra.android.common.util.DeviceUtils
import unnamed.AppContext
import unnamed.AppGlobals
import unnamed.AppInfo
import unnamed.NetworkChangeReceiver

class InitForScopedStorageStartUp : AndroidStartup<Any>() {

    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun create(context: Context): Any? {
        val application = AppContext.getApplication()

        DeviceUtils.getInstance().config.productId

        // Assigned here because the registration below goes through AppGlobals.application rather
        // than through the local value.
        AppGlobals.application = application

        //网络connect监听
        val activeNetwork: NetworkInfo? = AppInfo.getActiveNetworkInfo2()
        Log.i("pw1", "register")

        // The receiver listens only for CONNECTIVITY_ACTION.
        val receiver = NetworkChangeReceiver()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Registering on the application ties the receiver to the process lifetime rather than to
        // any activity.
        AppGlobals.application
            .registerReceiver(
                receiver,
                filter
            )

        //OSS日志不存储在sdcard
        OSSLogToFileUtils.getInstance().setUseSdCard(false)

        //end 网络connect监听

        return null
    }

    override fun dependenciesByName(): List<String>? {
        return listOf(
            LogAndNetworkEndAnchorStartup::class.java.name,
            PrivacyHandlerStartUp::class.java.name,
            NetworkStartUp::class.java.name
        )
    }

}
