package com.zebra.android.exit

import android.content.Intent
import unnamed.AppContext

/** Starts the app again from its launcher screen, on a fresh task that replaces the open screens. */
object AppRestartHelper {
    @JvmStatic
    fun restart() {
        val context = AppContext.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun restartApp() = restart()
}
