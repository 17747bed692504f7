/*
 * Tracks screens on the fresh application, shows one, and dispatches a thirdPartScheme link
 * through the app router. It checks the confirm dialog shown on that screen, then clicks the
 * positive button. The application's shadow then holds the started intent. The dispatch result is
 * asserted only after the click, so a missing dialog fails before it does.
 */
package com.zebra.service.router

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.zebra.android.common.base.YtkActivity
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
import unnamed.AppContextHolder
import unnamed.CommonAlertDialog

/** native://thirdPartScheme asks to leave the app (its text, 继续/取消, not cancelable), then opens the other app that its (encoded) url names. */
@RunWith(RobolectricTestRunner::class)
class ThirdPartSchemeRouteTest {
    @Test
    fun confirmingOpensTheThirdPartyUrlInANewTask() {
        // As the start tracks the app's screens (ActivityStack.init registers once a process; each test's app is new).
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityStack.stack())
        // Created after the lifecycle callbacks are registered, so its lifecycle events reach the
        // stack.
        val screen = Robolectric.buildActivity(YtkActivity::class.java).setup().get()
        // The url parameter is percent-encoded: %3A%2F%2F decodes to ://, which is what the
        // started intent's data must show.
        val routed = ZebraActivityRouter.routerInstance.dispatch(
            "native://thirdPartScheme?url=weixin%3A%2F%2Fdl%2Fchat&hint=no%20app&keyfrom=test", null, emptyMap()
        )
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = screen.supportFragmentManager.fragments.filterIsInstance<CommonAlertDialog>().single()
        assertEquals("即将离开星光课堂，打开其他应用", confirm.binding.ytkfdialogDesc.text.toString())
        assertEquals(listOf("继续", "取消"), listOf(confirm.binding.btnPositive.text.toString(), confirm.binding.btnNegative.text.toString()))
        // The message lies above the buttons, uncovered.
        assertTrue(confirm.binding.ytkfdialogDesc.run { height > 0 && bottom <= (confirm.binding.btnPositive.parent as View).top })
        assertFalse(confirm.isCancelable)
        // Clicking the view found by id runs the button's real click listener rather than calling
        // into the dialog object.
        confirm.requireDialog().findViewById<View>(R.id.btn_positive).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(routed)
        val started = shadowOf(AppContextHolder.get() as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("weixin://dl/chat", started.dataString)
        // A start from the application context, not an activity, needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
