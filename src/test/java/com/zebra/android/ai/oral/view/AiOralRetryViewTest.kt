package com.zebra.android.ai.oral.view

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.zebra.android.ai.oral.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import unnamed.ViewClickBinder

/** A failed entry: the retry overlay shows the reason and its button runs the retry, once per tap burst. */
@RunWith(RobolectricTestRunner::class)
class AiOralRetryViewTest {

    @Test
    fun buttonRunsTheRetryOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val retry = AiOralRetryView(activity)
        var retries = 0
        retry.desc = "Network error"
        retry.btnText = "Try again"
        retry.onClickBtn = { retries++ }

        val button = retry.findViewById<TextView>(R.id.retryTv)
        assertEquals("Network error", retry.findViewById<TextView>(R.id.retryDescTv).text.toString())
        assertEquals("Try again", button.text.toString())
        ViewClickBinder.lastClickTime = 0 // the click throttle's time is shared by all tests of this JVM
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        button.performClick()
        button.performClick()
        assertEquals(1, retries)
    }
}
