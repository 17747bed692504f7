package com.vallenix.android.zebraenglish

import com.alibaba.android.arouter.facade.service.PathReplaceService
import com.alibaba.android.arouter.launcher.ARouter
import com.vallenix.android.arouter.replace.PhonePadPathReplaceServiceImpl
import com.zebra.biz.launch.CreateTimeHelper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import unnamed.AppContext
import unnamed.AppContextUtils
import unnamed.CrashHandler
import unnamed.StartupMetrics

/** The Application that the manifest names runs the app's own start. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationSetsUpTheRouterAndRunsTheStartupStepsInOrder() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ZebraApplication)
        assertTrue(AppContext.getApplication() === app)
        // ZebraAppLifecycle measured both phases of the Application and marked its creation.
        assertTrue(StartupMetrics.logApplicationOnCreateEnd >= StartupMetrics.logApplicationOnCreateStart)
        assertTrue(StartupMetrics.logApplicationAttachBaseContextStart > 0)
        assertTrue(CreateTimeHelper.getCreateTime() > 0)
        // The route tables on the class path are registered: a provider is found by its interface.
        assertTrue(ARouter.getInstance().navigation(PathReplaceService::class.java) is PhonePadPathReplaceServiceImpl)
        // The steps ran: Koin is started, and on a first start the chain stopped at the privacy gate.
        assertTrue(GlobalContext.getOrNull() != null)
        // The common code got the app's delegates: its app context, and the crash handler.
        assertTrue(AppContextUtils.getAppContext() === app.applicationContext)
        assertTrue(CrashHandler.instance != null)
        val done = ShadowLog.getLogsForTag("StartupTrack").map { it.msg }.filter { it.endsWith(" ms on " + Thread.currentThread().name) }
        val first = done.indexOfFirst { it.startsWith("com.vallenix.android.zebraenglish.startup.anchor.SingularityAnchorStartup ") }
        val last = done.indexOfFirst { it.startsWith("com.vallenix.android.zebraenglish.startup.PrivacyPreviousEndStartUp ") }
        assertTrue(done.toString(), first >= 0 && last > first)
    }
}
