/*
 * Shows the common alert dialog twice, each time from a coroutine in the activity's lifecycle
 * scope. The first round taps OK and the second taps cancel, and the test checks that the answers
 * arrive in that order.
 */
package com.vallenix.android.zebraenglish.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.R
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AlertDialogFragment

/**
 * The common alert dialog (showAlertDialog) answers its caller: true for its OK button,
 * false for its cancel button.
 */
@RunWith(RobolectricTestRunner::class)
class AlertDialogResultTest {
    @Test
    fun okAnswersTrueAndCancelFalse() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = ArrayList<Boolean>()
        // Each round launches its own showAlertDialog call, so the list gets exactly one answer
        // per button, in the order true, then false.
        for (button in listOf(R.id.btn_positive, R.id.btn_negative)) {
            activity.lifecycleScope.launch {
                answers.add(activity.showAlertDialog("Leave?", "Your work is saved.", confirmText = "OK", cancelText = "Cancel"))
            }
            // Idling runs the launched coroutine until the dialog is on screen and the call is
            // waiting for a button.
            shadowOf(Looper.getMainLooper()).idle()
            // single() also proves the previous round's dialog was removed by its click.
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single()
            dialog.requireDialog().findViewById<android.view.View>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(true, false), answers)
    }
}
