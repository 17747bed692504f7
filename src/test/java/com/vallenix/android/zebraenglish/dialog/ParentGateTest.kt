package com.vallenix.android.zebraenglish.dialog

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.zebraenglish.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.LogManager
import unnamed.VerifyParentCallback
import java.time.Duration

/**
 * The parent gate lets the caller on only after the product of its two factors is tapped
 * on the keypad; a wrong product asks a new question.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParentGateTest {
    @Test
    fun theRightProductPassesTheGate() {
        // As the start (InitYtkStartUp) hands the app to the common code (the dialog's font is in the app's files).
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = ArrayList<Boolean>()
        val gate = VerifyParentDialogSpeaking()
        gate.setTitleBarItem(VerifyParentCallback { results.add(it) })
        gate.showNow(activity.supportFragmentManager, "parent")
        val window = gate.requireDialog()
        fun factor(id: Int) = window.findViewById<TextView>(id).text.toString().toInt()
        val keys = listOf(R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5, R.id.num6, R.id.num7, R.id.num8, R.id.num9)
        fun tap(product: Int) {
            window.findViewById<TextView>(keys[product / 10 - 1]).performClick()
            window.findViewById<TextView>(keys[product % 10 - 1]).performClick()
        }

        // A wrong answer (the product plus one, or minus one where that would need a 0 key) does
        // not pass; after the shake a new question is drawn.
        val product = factor(R.id.first_num) * factor(R.id.second_num)
        tap(if (product % 10 == 9) product - 1 else product + 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals("", window.findViewById<TextView>(R.id.result).text.toString())
        assertEquals(emptyList<Boolean>(), results)

        val next = factor(R.id.first_num) * factor(R.id.second_num)
        tap(next)
        assertEquals("$next", window.findViewById<TextView>(R.id.result).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertFalse(gate.isAdded)
        assertEquals(listOf(true), results)
    }
}
