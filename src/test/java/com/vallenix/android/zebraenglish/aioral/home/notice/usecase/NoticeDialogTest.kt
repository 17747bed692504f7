package com.vallenix.android.zebraenglish.aioral.home.notice.usecase

import android.os.Looper
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.aioral.home.notice.api.NoticeDialogApi
import com.vallenix.android.zebraenglish.aioral.home.notice.dialog.ServiceImproveNoticeDialog
import com.zebra.android.common.base.YtkActivity
import com.zebra.localserver.LocalApiServer
import com.zebra.pedia.home.service.internal.HomeDialogHelper
import com.zebra.service.account.AccountServiceApi
import java.time.Duration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityStack
import unnamed.HomePageTabProvider
import unnamed.NoticeDialogLauncher
import unnamed.UserPreferences

/**
 * J11: the service-improvement notice fetched from the server is cached for the user, and the home's
 * notice check then shows it over the home.
 */
@RunWith(RobolectricTestRunner::class)
class NoticeDialogTest {

    class Home : YtkActivity(), HomePageTabProvider {
        override fun getHomePageTab2() = HomePageTab.LESSON
    }

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun theFetchedNoticeIsCachedAndShownOverTheHome() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityStack.stack())
        idle(600)
        HomeDialogHelper.clear()
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        val notice = NoticeDialogLauncher()

        runBlocking {
            notice.fetchAndCache(NoticeDialogApi.service.getNoticeDialog(AccountServiceApi.userLogic.userId), FlowCollector {})
        }
        assertTrue(UserPreferences.getValue("NoticeDialogStore.cached_data")!!.contains("Our service is improving"))

        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        notice.execute()
        idle()
        assertTrue(home.supportFragmentManager.findFragmentByTag("ServiceImproveNoticeDialog") is ServiceImproveNoticeDialog)
    }
}
