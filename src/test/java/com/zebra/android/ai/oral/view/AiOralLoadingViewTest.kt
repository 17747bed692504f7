/*
 * Checks the loading view inside a bare Robolectric activity. After an exact 800×600 measure and
 * layout, setting the bar's progress updates its percentage text and its fill width. A value over
 * 100 throws and leaves the old progress in place, and the replay attribute hides the hint.
 */
package com.zebra.android.ai.oral.view

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.zebra.android.ai.oral.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Entering the room: the loading screen's bar fills with the room's progress (never narrower
 * than its minimum), refuses a value outside 0..100, and a replay's loading screen has no hint.
 */
@RunWith(RobolectricTestRunner::class)
class AiOralLoadingViewTest {

    @Test
    fun progressFillsTheBarAndAReplayHasNoHint() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val loading = AiOralLoadingView(activity)
        activity.setContentView(loading)
        val bar = loading.progressView
        val exactly = View.MeasureSpec.EXACTLY
        // Measure and layout give the progress container a real width. Without them, inner would
        // be zero and the expected fill could not be computed.
        loading.measure(View.MeasureSpec.makeMeasureSpec(800, exactly), View.MeasureSpec.makeMeasureSpec(600, exactly))
        loading.layout(0, 0, 800, 600)

        bar.progress = 50
        val container = bar.findViewById<View>(R.id.progressContainer)
        val inner = container.width - container.paddingLeft - container.paddingRight
        val minFill = (30 * activity.resources.displayMetrics.density).toInt()
        assertEquals("50%", bar.findViewById<TextView>(R.id.progressTv).text.toString())
        // The fill is the minimum plus the given share of the rest of the inner width. With 50 the
        // expected width is minFill + 0.5 × (inner − minFill), truncated to an int.
        assertEquals((minFill + 0.5f * (inner - minFill)).toInt(), bar.findViewById<View>(R.id.currentProgressFl).layoutParams.width)

        assertThrows(IllegalStateException::class.java) { bar.progress = 101 }
        assertEquals(50, bar.progress)
        assertEquals(View.VISIBLE, loading.loadingHint.visibility)

        val replay = Robolectric.buildAttributeSet().addAttribute(R.attr.isReplay, "true").build()
        assertEquals(View.GONE, AiOralLoadingView(activity, replay).loadingHint.visibility)
    }
}
