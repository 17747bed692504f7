/*
 * Opens the full-picture dialog through showDialogForJava with a drawable image. One round taps
 * the picture and the next taps the lower button, and each result is collected through a
 * FragmentResultHandler under the request key. A second test opens the dialog with a url image and
 * no handler, and only checks that it gets added.
 */
package com.vallenix.android.zebraenglish.dialog

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.dialog.data.DrawableImg
import com.vallenix.android.zebraenglish.dialog.data.UrlImg
import com.vallenix.android.zebraenglish.dialog.util.showDialogForJava
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FragmentResultHandler

/**
 * The full-picture dialog shows its picture; a tap on the picture answers 1 (confirm), the
 * button below it answers 0 (cancel), and either closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class FullPicDialogTest {
    @Test
    fun pictureConfirmsAndButtonCancels() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = ArrayList<Int>()
        // The first round taps the picture and should give 1. The second taps the button and
        // should give 0. Each round opens a fresh dialog with fresh arguments.
        for (tapPicture in listOf(true, false)) {
            val args = Bundle().apply { putParcelable("image", DrawableImg(R.drawable.common_shape_bg_white_rounded)) }
            // The handler reads the int stored under the common dialog's result key. The !! fails
            // the test if no dialog was returned.
            val dialog = showDialogForJava(
                activity.supportFragmentManager, FullPicDialog::class.java, activity, "full-pic", true, args,
                FragmentResultHandler(activity, "full-pic") { _, result ->
                    answers.add(result.getInt("request_key_base_common_dialog_result"))
                }
            )!!
            // The request key set here matches the handler's key, so the click's result reaches
            // that handler.
            dialog.requestKey = "full-pic"
            shadowOf(Looper.getMainLooper()).idle()
            // A drawable on the head view shows the image argument was loaded before any tap.
            assertNotNull(dialog.binding.ivHead.drawable)
            (if (tapPicture) dialog.binding.ivHead else dialog.binding.btnBelowNegative).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Either tap must also close the dialog, so it is no longer added.
            assertEquals(false, dialog.isAdded)
        }
        assertEquals(listOf(1, 0), answers)
    }

    @Test
    fun urlPictureOpens() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // This url image has no result handler (null is passed), so only the opening is checked,
        // after the looper idles.
        val args = Bundle().apply { putParcelable("image", UrlImg("https://img.example/a.png")) }
        val dialog = showDialogForJava(
            activity.supportFragmentManager, FullPicDialog::class.java, activity, "full-pic", true, args, null
        )!!
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, dialog.isAdded)
    }
}
