package com.zebra.android.ai.oral.view

import android.app.Activity
import android.view.View
import com.zebra.android.ai.oral.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.dp

/**
 * A room error: the plain style shows the reason and its button; the dialog style without a
 * title hides the warning, and without content its button keeps the narrow width.
 */
@RunWith(RobolectricTestRunner::class)
class AiOralErrorViewTest {

    @Test
    fun stylesSwitchAndTheButtonRunsTheAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val error = AiOralErrorView(activity)
        var exits = 0
        error.setNormalStyle("Exit", "The class has ended", { exits++ })
        assertEquals(View.VISIBLE, error.findViewById<View>(R.id.normalContainer).visibility)
        assertEquals(View.GONE, error.findViewById<View>(R.id.dialogContainer).visibility)
        error.findViewById<View>(R.id.errorBtn).performClick()
        assertEquals(1, exits)

        error.setDialogStyle(null, "", "OK", { exits++ })
        assertEquals(View.VISIBLE, error.findViewById<View>(R.id.dialogContainer).visibility)
        assertEquals(View.GONE, error.findViewById<View>(R.id.warningIcon).visibility)
        assertEquals(View.GONE, error.findViewById<View>(R.id.dialogContentTv).visibility)
        assertEquals(164.dp, error.findViewById<View>(R.id.dialogBtn).layoutParams.width)
    }
}
