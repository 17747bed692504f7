/*
 * Static entry point that implements CrashCleanService itself and forwards every member to one
 * delegate, which is looked up by interface class when this object is first used.
 */
package com.zebra.service.crash.clean

import android.content.Context
import unnamed.ActivityLifecycleAdapter
import unnamed.CrashCleaner
import unnamed.ServiceFallbackFactory
import unnamed.ServiceLocator

object CrashCleanServiceApi : CrashCleanService {

    /**
     * Unlike ConfigServiceApi, a null lookup falls back to ServiceFallbackFactory instead of
     * throwing.
     */
    private val delegate = ServiceLocator.c(CrashCleanService::class.java) ?: ServiceFallbackFactory.a(CrashCleanService::class.java)

    override val crashCleanCallBack: ActivityLifecycleAdapter
        get() = delegate.crashCleanCallBack

    override val crashCleanHelper: CrashCleaner
        get() = delegate.crashCleanHelper

    override fun initCrashClean() {
        delegate.initCrashClean()
    }

    override fun initZebraDataReport() {
        delegate.initZebraDataReport()
    }

    override fun init(context: Context?) {
        delegate.init(context)
    }
}
