package com.vallenix.zebra.live.common.base

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A page that keeps the first back press for itself. */
class BackOnceFragment : BaseFragment() {
    var backs = 0

    override fun interceptOnBackPressed(): Boolean = ++backs == 1
}

/**
 * The reusing screen hosts the one fragment its intent names, with its arguments, and offers it
 * the back press first: the screen closes only when the fragment leaves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReusingActivityTest {

    @Test
    fun hostsTheNamedFragmentAndOffersItTheBackPress() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ReusingActivity::class.java)
            .putExtra(ReusingActivityHelper.EXTRA_FRAGMENT_CLASS, BackOnceFragment::class.java.name)
            .putExtra(ReusingActivityHelper.EXTRA_FRAGMENT_ARGUMENTS, Bundle().apply { putString("page", "faq") })
        val activity = Robolectric.buildActivity(ReusingActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as BackOnceFragment
        assertEquals("faq", fragment.requireArguments().getString("page"))
        assertTrue(fragment.isAdded)

        activity.onBackPressed()
        assertFalse("the fragment kept the first back press", activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
