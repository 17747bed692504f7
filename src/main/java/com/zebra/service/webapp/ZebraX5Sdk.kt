package com.zebra.service.webapp

import android.content.Context
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebView
import unnamed.TreeLogger

/**
 * The app's use of the X5 engine: starting its environment once the switches allow it, and
 * letting X5 pages be inspected with the debugger like system web view pages.
 */
class ZebraX5Sdk {
    @Volatile
    var initialized = false
        private set

    fun init(context: Context) {
        QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                TreeLogger.tag("ZebraX5Sdk").info("x5 core init finished")
            }

            override fun onViewInitFinished(isX5: Boolean) {
                TreeLogger.tag("ZebraX5Sdk").info("x5 view init finished, isX5=$isX5")
            }
        })
        initialized = true
    }

    /** Only an environment that was started can be debugged; otherwise nothing changes. */
    fun enableWebDebugging() {
        if (initialized) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    fun enableDebug() = enableWebDebugging()
}
