/*
 * Provider contract for crash cleaning that exposes a lifecycle adapter and a cleaner, plus two
 * separate init calls.
 */
package com.zebra.service.crash.clean

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.ActivityLifecycleAdapter
import unnamed.CrashCleaner

interface CrashCleanService : IProvider {

    val crashCleanCallBack: ActivityLifecycleAdapter

    val crashCleanHelper: CrashCleaner

    fun initCrashClean()


    fun initZebraDataReport()

}
