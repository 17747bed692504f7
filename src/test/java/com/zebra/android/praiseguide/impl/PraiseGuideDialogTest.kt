/*
 * Drives the praise guide dialog through showPraiseGuideDialog on new FragmentActivity instances
 * and finds it by its fragment tag. One test checks the 280 dp phone body width and that each
 * button removes the fragment. The other sets the tablet flag and checks that the body is taller
 * than both buttons together. The flag is static, so a finally block resets it for later tests.
 */
package com.zebra.android.praiseguide.impl

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.zebraenglish.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.zebra.android.common.util.DeviceUtils
import unnamed.DimensionUtils
import unnamed.PraiseGuideDialog

/**
 * The praise guide call shows its dialog over the activity, its body 280 dp wide on a phone;
 * each of its buttons closes it.
 */
@RunWith(RobolectricTestRunner::class)
class PraiseGuideDialogTest {

    @Test
    fun callShowsTheGuideAndEachButtonClosesIt() {
        // Each button gets a new activity, because the first click removes the dialog and the
        // second button would have nothing left to press.
        listOf(R.id.btnOk, R.id.btnCancel).forEach { button ->
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            showPraiseGuideDialog(activity)
            // Idling the main looper runs the pending fragment transaction, so the tag lookup
            // finds the dialog.
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = activity.supportFragmentManager.findFragmentByTag("PraiseGuideDialog") as DialogFragment
            assertTrue(dialog is PraiseGuideDialog && dialog.requireDialog().isShowing)
            val body = dialog.requireDialog().findViewById<View>(R.id.rlDialog)
            assertEquals(DimensionUtils.dpToPx(280), body.layoutParams.width)

            dialog.requireDialog().findViewById<View>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(activity.supportFragmentManager.findFragmentByTag("PraiseGuideDialog"))
        }
    }

    @Test
    fun onATabletTheBodyHoldsItsTextAndButtons() {
        DeviceUtils.isTablet = true
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            showPraiseGuideDialog(activity)
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = (activity.supportFragmentManager.findFragmentByTag("PraiseGuideDialog") as DialogFragment).requireDialog()
            val body = dialog.findViewById<View>(R.id.rlDialog)
            // The buttons' heights must be positive so that the comparison cannot pass with an
            // unlaid-out, zero-height pair.
            val buttons = dialog.findViewById<View>(R.id.btnOk).height + dialog.findViewById<View>(R.id.btnCancel).height
            assertTrue("${body.height} < $buttons", buttons > 0 && body.height > buttons)
        } finally {
            DeviceUtils.isTablet = false
        }
    }
}
