package com.zebra.pedia.home.service.internal

import android.os.Looper
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.dialog.BaseHomeDialogFragment
import com.vallenix.android.zebraenglish.dialog.ConflictStrategy
import com.vallenix.android.zebraenglish.dialog.DialogType
import com.vallenix.android.zebraenglish.mqtt.MqttLogoutDialog
import com.zebra.android.common.base.YtkActivity
import com.zebra.pedia.home.frame.dialog.AccountBlockLogoutDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityStack
import unnamed.HomePageTabProvider

/**
 * The home dialog queue's rules: it shows one dialog at a time, and only over a home screen; a
 * waiting dialog of higher priority goes before one asked for earlier; a dialog shown once is not
 * asked for again.
 */
@RunWith(RobolectricTestRunner::class)
class HomeDialogQueueTest {

    class Home : YtkActivity(), HomePageTabProvider {
        override fun getHomePageTab2() = HomePageTab.LESSON
    }

    private val shown = ArrayList<String>()

    private fun request(type: DialogType) = HomeDialogHelper.requestShow(
        type, emptyArray(), ConflictStrategy.ABORT, { shown.add(it.javaClass.simpleName) }, {})

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun oneAtATimeByPriorityOnlyOverTheHome() {
        // This test's application gets the activity tracking (an earlier test's may have had it),
        // and the clock runs well past any earlier return from the background.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityStack.stack())
        idle(600)
        HomeDialogHelper.clear()
        Robolectric.buildActivity(Home::class.java).setup()

        request(DialogType.AccountBlockLogout)
        idle()
        request(DialogType.RedeemCode)
        request(DialogType.MqttLogout)
        idle()
        assertEquals(listOf("AccountBlockLogoutDialog"), shown)

        val home = ActivityStack.stack().currentActivity()!!
        (home.supportFragmentManager.findFragmentByTag("AccountBlockLogoutDialog") as BaseHomeDialogFragment).dismiss()
        idle(2)
        // The logout (high) goes before the redeem pop-up (medium) asked for before it.
        assertEquals(listOf("AccountBlockLogoutDialog", "MqttLogoutDialog"), shown)
        assertTrue(home.supportFragmentManager.findFragmentByTag("MqttLogoutDialog") is MqttLogoutDialog)

        // Shown once: asking again is ignored.
        request(DialogType.AccountBlockLogout)
        assertFalse(home.supportFragmentManager.findFragmentByTag("AccountBlockLogoutDialog") is AccountBlockLogoutDialog)

        // Over another screen nothing more is shown.
        Robolectric.buildActivity(YtkActivity::class.java).setup()
        (home.supportFragmentManager.findFragmentByTag("MqttLogoutDialog") as BaseHomeDialogFragment).dismiss()
        idle(2)
        assertEquals(2, shown.size)
    }
}
