package com.vallenix.android.zebraenglish

import android.app.Application
import android.content.Context

import unnamed.ApplicationLifecycle

/**
 * The Application that the manifest names. It hands its callbacks on to ZebraAppLifecycle, giving itself,
 * once attached to its base context, as the context.
 */
class ZebraApplication : Application() {

    private val lifecycle: ApplicationLifecycle = ZebraAppLifecycle(this)

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        lifecycle.attachBaseContext(this) {}
    }

    override fun onCreate() {
        super.onCreate()
        lifecycle.onCreate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        lifecycle.onTrimMemory(level)
    }
}
