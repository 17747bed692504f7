/*
 * Puts a PicbookProgressView into a bare activity and reports target progress values to it. It
 * checks that the shown progress climbs 5 per step toward the target and ignores a lower target.
 * It also checks the ring's sweep drawn from that progress, and the finished icon once progress
 * reaches 100. The steps run on main-looper time, so the test advances the clock with idleFor
 * between reports.
 */
package com.vallenix.android.zebraenglish.picbook.ui

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.ImageView
import com.vallenix.android.zebraenglish.ui.progress.ArcProgressView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DialogButtonDrawables
import unnamed.ZLoadingViewIds

/**
 * The picture book's download ring moves toward the reported progress 5 a step, never back,
 * and shows the finished icon once it stands at 100.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PicbookProgressViewTest {

    @Test
    fun ringStepsToTheProgressAndFinishes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = PicbookProgressView(activity)
        activity.setContentView(view)
        val ring = view.findViewById<ArcProgressView>(ZLoadingViewIds.arc_progress_view)
        val icon = view.findViewById<ImageView>(ZLoadingViewIds.image_downloading)
        view.setProgress(12f)
        // The first step happens at once, 0 to 5; another 100 ms of clock gives the next step, to
        // 10.
        assertEquals(5f, view.progress)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(10f, view.progress)
        // A target of 8, below the 10 already shown, does not pull progress back. After 300 ms
        // progress stops at 12, the earlier target, rather than overshooting to 15.
        view.setProgress(8f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(12f, view.progress)
        // The sweep is progress times 3.05 degrees, so 12 gives 36.6.
        assertEquals(12f * 3.05f, ring.sweepAngle, 0.01f)
        view.setProgress(100f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(100f, view.progress)
        assertEquals(DialogButtonDrawables.picbook_download_finish, shadowOf(icon.drawable).createdFromResId)
    }
}
