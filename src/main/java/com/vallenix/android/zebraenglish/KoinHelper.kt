package com.vallenix.android.zebraenglish

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/** Starts Koin once per process, with the application as its Android context. */
object KoinHelper {
    fun init(application: Application) {
        if (GlobalContext.getOrNull() != null) {
            return
        }
        startKoin {
            androidContext(application)
        }
    }
}
