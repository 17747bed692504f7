/*
 * Runs a minimal three-page BasePlayActivity under Robolectric, with its audio service bound by
 * hand, and checks the page labels, the pause button and the end-of-list callback. The log
 * delegate is installed first and the MediaPlayService binder is registered for bindService. Only
 * then is the activity set up. The test installs its own pager adapter to turn pages, toggles the
 * button twice, and finally queues one file and advances the audio list.
 */
package com.vallenix.android.zebraenglish.picbook.activity

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.media.play.MediaPlayService
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AudioListPlayer
import unnamed.LogManager

/**
 * The picture-book player shows the page count, follows the page turned to, toggles play
 * and pause on its button (pausing the book's audio list), and hands the end of the list to the
 * book.
 */
@RunWith(RobolectricTestRunner::class)
class BasePlayActivityTest {

    /**
     * The subclass supplies a page count of 3 and counts calls to onPlayCompleted, so the test can
     * see whether the base class passed the end of the audio list on to the book.
     */
    class BookActivity : BasePlayActivity() {
        var completed = 0
        override fun getTotalPages() = 3
        override fun onPlayCompleted() {
            completed++
        }
    }

    @Test
    fun pagesPauseAndTheEndOfTheBook() {
        // Installed before any activity is built, so that logging done during setup has a context
        // and a user agent.
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        // The system binds the book's audio helper to the app's audio service.
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MediaPlayService::class.java).create().get()
        // Robolectric returns this binder to any bindService call for the MediaPlayService
        // component, so the activity's audio helper connects without a real system service.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayService::class.java), service.onBind(Intent()))
        val activity = Robolectric.buildActivity(BookActivity::class.java).setup().get()
        val current = activity.findViewById<TextView>(R.id.text_current)
        assertEquals("3", activity.findViewById<TextView>(R.id.text_total).text.toString())
        // The current label is one-based: the first page, index 0, shows "1".
        assertEquals("1", current.text.toString())

        activity.findViewById<ViewPager>(R.id.view_pager).apply {
            // The adapter creates three blank page views so the pager has somewhere to move.
            // Setting currentItem to 2 selects the third page, which the label then shows as "3".
            adapter = object : PagerAdapter() {
                override fun getCount() = 3
                override fun isViewFromObject(view: View, item: Any) = view === item
                override fun instantiateItem(container: ViewGroup, position: Int) = View(container.context).also { container.addView(it) }
                override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
            }
            currentItem = 2
        }
        assertEquals("3", current.text.toString())

        // The cast exposes paused and playlist, which the declared type of audioPlayer does not
        // offer.
        val list = activity.audioPlayer as AudioListPlayer
        val button = activity.findViewById<ImageView>(R.id.image_pause)
        button.performClick()
        // While paused, the button shows the play icon; after the second click it shows the pause
        // icon again.
        assertEquals(R.drawable.picbook_play_small, shadowOf(button.drawable).createdFromResId)
        assertTrue(list.paused)
        button.performClick()
        assertEquals(R.drawable.picbook_pause_small, shadowOf(button.drawable).createdFromResId)
        assertFalse(list.paused)

        // With one file queued, playNextTrack reaches the end of the list, and the book's
        // completed counter is expected to read exactly 1.
        list.playlist.add(File("page-3.mp3"))
        list.playNextTrack()
        assertEquals(1, activity.completed)
    }
}
