package com.vallenix.android.zebraenglish.misc.activity

import android.app.Application
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A debug switch turned on on the developer screen turns its feature on; the others stay off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugActivityTest {
    @Test
    fun quizSwitchTurnsTheQuizOn() {
        val screen = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        val list = screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as LinearLayout
        assertFalse(DebugActivity.isQuizEnabled())

        (0 until list.childCount).mapNotNull { list.getChildAt(it) as? CheckBox }
            .first { it.tag == "debug.quiz.enabled" }.performClick()

        assertTrue(DebugActivity.isQuizEnabled())
        assertFalse(DebugActivity.isChinaCodeEnabled())
    }
}
