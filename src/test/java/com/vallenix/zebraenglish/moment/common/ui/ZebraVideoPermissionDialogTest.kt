/*
 * Shows the no-permission dialog through ZebraVideoPermissionDialogHelperHelper and checks it on
 * the screen it was attached to. ActivityStack is registered as lifecycle callbacks first, so the
 * built YtkActivity is known as the top screen. The helper adds the dialog to that screen under
 * the tag it is given. Clicking submit starts GeneralShareWebAppActivity and removes the dialog.
 */
package com.vallenix.zebraenglish.moment.common.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity
import com.vallenix.zebraenglish.moment.common.data.ZebraMomentInfo
import com.zebra.android.common.base.YtkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityStack

/**
 * The moment video entry's "no permission" dialog (/videocommon/no_permission_dialog) shows
 * the server's text on the top screen; its button opens the server's page and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ZebraVideoPermissionDialogTest {
    @Test
    fun buttonOpensTheConfiguredPage() {
        val app = RuntimeEnvironment.getApplication()
        // Must come before buildActivity; callbacks registered later would miss the screen's
        // creation.
        app.registerActivityLifecycleCallbacks(ActivityStack.stack())
        val controller = Robolectric.buildActivity(YtkActivity::class.java).setup()
        val screen = controller.get()
        val config = ZebraMomentInfo.CreateMomentDialogConfig("Finish a lesson first", "Go", "https://example.com/lesson", true)
        // The tag given here is the one findFragmentByTag looks up below.
        ZebraVideoPermissionDialogHelperHelper().showPermissionDialog(103, config, "no-permission")
        // Idles so the dialog's fragment transaction commits before the lookup.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = screen.supportFragmentManager.findFragmentByTag("no-permission") as ZebraVideoNoCreateMomentPermissionDialog
        val window = dialog.requireDialog()
        assertEquals("Finish a lesson first", window.findViewById<TextView>(R.id.permission_dialog_desc).text.toString())
        assertEquals(View.VISIBLE, window.findViewById<View>(R.id.permission_cancel_btn).visibility)
        window.findViewById<TextView>(R.id.submit_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The started page is read from the application's shadow.
        assertEquals(GeneralShareWebAppActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(dialog.isAdded)
        // The screen leaves the app's activity stack, which the next tests share.
        controller.pause().stop().destroy()
    }
}
