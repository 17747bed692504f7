/*
 * Provides the crash-clean service through an ARouter route, handing out the shared
 * ActivityTracker instance and CrashCleanHelper object. Its two init calls go through
 * CrashCleanServiceApi: one resets the crash count, the other starts memory monitoring before
 * observing AB changes.
 */
package zebra.service.crash.clean

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.crash.CrashCleanHelper
import com.zebra.service.crash.clean.CrashCleanService
import com.zebra.service.crash.clean.CrashCleanServiceApi
import com.zebra.service.memory.monitor.MemoryMonitorServiceApi

import unnamed.ActivityLifecycleAdapter
import unnamed.ActivityTracker
import unnamed.CrashCleaner

/**
 * ARouter finds this service by this path string.
 */
@Route(path = "/crashClean/CrashCleanService")
class CrashCleanServiceImpl : CrashCleanService {

    /**
     * This getter reads ActivityTracker.instance on each access instead of storing it.
     */
    override val crashCleanCallBack: ActivityLifecycleAdapter
        get() = ActivityTracker.instance

    override val crashCleanHelper: CrashCleaner
        get() = CrashCleanHelper

    /**
     * Nothing runs at creation; the work happens in the two init methods below.
     */
    override fun init(context: Context?) {}

    override fun initCrashClean() {
        CrashCleanServiceApi.crashCleanHelper.resetCrashCount()
    }

    override fun initZebraDataReport() {
        MemoryMonitorServiceApi.startIfNecessary()
        CrashCleanServiceApi.crashCleanHelper.observeABChange()
    }


}
