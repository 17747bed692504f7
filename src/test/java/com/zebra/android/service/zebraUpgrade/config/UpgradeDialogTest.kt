package com.zebra.android.service.zebraUpgrade.config

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import com.zebra.android.R
import com.zebra.service.upgrade.UpgradeServiceApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 30: the upgrade dialog that the upgrade config names (through the router) shows the change
 * log; a forced upgrade offers no "later", an optional one closes on it.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeDialogTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun show(forced: Boolean): UpgradeDialog {
        val dialog = UpgradeServiceApi.upgradeDialogClass.getDeclaredConstructor().newInstance() as UpgradeDialog
        dialog.arguments = bundleOf("UpgradeDialog.forced" to forced, "UpgradeDialog.change_log" to "Faster lessons")
        dialog.show(activity.supportFragmentManager, "upgrade$forced")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun forcedUpgradeHasNoLaterAndOptionalClosesOnIt() {
        val forced = show(true).dialog!!
        assertEquals("Faster lessons", forced.findViewById<TextView>(R.id.changeLogTv).text.toString())
        assertEquals(View.GONE, forced.findViewById<View>(R.id.cancelTv).visibility)
        forced.dismiss()

        val optional = show(false)
        val later = optional.dialog!!.findViewById<View>(R.id.cancelTv)
        assertEquals(View.VISIBLE, later.visibility)
        assertTrue(optional.dialog!!.isShowing)
        // A tap a while after the dialog came up (the buttons ignore taps in quick succession).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        later.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(optional.isAdded)
    }
}
