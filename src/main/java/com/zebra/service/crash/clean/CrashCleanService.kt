package com.zebra.service.crash.clean

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.ActivityLifecycleAdapter
import unnamed.CrashCleanHelper

/**
 * Its Api object uses a fallback instead of throwing when ServiceLocator.c returns null.
 */
interface CrashCleanService : IProvider {

    val crashCleanCallBack: ActivityLifecycleAdapter

    val crashCleanHelper: CrashCleanHelper

    fun initCrashClean()


    fun initZebraDataReport()

}
