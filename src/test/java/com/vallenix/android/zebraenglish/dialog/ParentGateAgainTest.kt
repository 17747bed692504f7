package com.vallenix.android.zebraenglish.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.zebra.android.common.base.YtkActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityStack
import unnamed.AlertDialogFragment
import unnamed.LogManager

/**
 * The app keeps one parent gate and shows it again for each link that asks for it
 * (native://thirdPartScheme with showParentControl); answered right once, the next showing closed
 * without an answer does not pass.
 */
@RunWith(RobolectricTestRunner::class)
class ParentGateAgainTest {
    private val link = "native://thirdPartScheme?url=weixin%3A%2F%2Fdl%2Fchat&hint=no%20app&keyfrom=test&showParentControl=true"

    @Test
    fun aGateClosedUnansweredAfterARightAnswerDoesNotPass() {
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityStack.stack())
        val controller = Robolectric.buildActivity(YtkActivity::class.java).setup()
        val screen = controller.get()
        fun gate() = screen.supportFragmentManager.fragments.filterIsInstance<VerifyParentDialogSpeaking>().singleOrNull()
        fun confirms() = screen.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>()

        ZebraActivityRouter.routerInstance.dispatch(link, null, emptyMap())
        shadowOf(Looper.getMainLooper()).idle()
        val window = gate()!!.requireDialog()
        fun factor(id: Int) = window.findViewById<TextView>(id).text.toString().toInt()
        val product = factor(R.id.first_num) * factor(R.id.second_num)
        val keys = listOf(R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5, R.id.num6, R.id.num7, R.id.num8, R.id.num9)
        window.findViewById<TextView>(keys[product / 10 - 1]).performClick()
        window.findViewById<TextView>(keys[product % 10 - 1]).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Passed: the app asks to leave for the other app; the user stays.
        val confirm = confirms().single()
        confirm.requireDialog().findViewById<View>(R.id.btn_negative).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        ZebraActivityRouter.routerInstance.dispatch(link, null, emptyMap())
        shadowOf(Looper.getMainLooper()).idle()
        gate()!!.requireDialog().findViewById<View>(R.id.close).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertEquals(null, gate())
        assertEquals(emptyList<AlertDialogFragment>(), confirms())
        // The screen closes: the app's screen stack (which lives as long as the process) is left empty.
        controller.pause().stop().destroy()
    }
}
