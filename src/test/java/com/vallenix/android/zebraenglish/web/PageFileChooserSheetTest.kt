/*
 * Checks that a page's file input on the share-able web page brings up the camera-or-gallery sheet
 * and that a file picked through its gallery row reaches the page. The page is opened through the
 * router, and the web chrome client is then asked to show a chooser for images. The test finds the
 * sheet, taps gallery, answers the pick request, and checks the callback.
 */
package com.vallenix.android.zebraenglish.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.TextView
import com.vallenix.android.zebraenglish.dialog.SelectPhotoSourceDialog
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.zebra.localserver.LocalApiServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A page's file input on the share-able page shows the camera-or-gallery sheet; the gallery's picked
 * file goes back to the page.
 */
@RunWith(RobolectricTestRunner::class)
class PageFileChooserSheetTest {

    @Test
    fun fileInputGetsTheFilePickedFromTheGallery() {
        // The page is served by the local API server, so its host is only known once start() has
        // run.
        val page = "https://" + LocalApiServer.start().host() + "/h5/index.html"
        ZebraActivityRouter.routerInstance.dispatch(null, page, emptyMap())
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(GeneralShareWebAppActivity::class.java, started).setup().get()

        // Stays null until the page's callback fires, so the last assertion also fails when no
        // answer comes back.
        var answered: Array<Uri>? = null
        // This asks for one image with capture off; the sheet's gallery row is expected to start
        // ACTION_PICK rather than the GET_CONTENT intent this returns.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        shadowOf(screen.webView).webChromeClient.onShowFileChooser(screen.webView, ValueCallback { answered = it }, params)
        // Lets the sheet's fragment transaction run; without it the fragment list is empty and
        // single() throws.
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<SelectPhotoSourceDialog>().single()
        sheet.dialog!!.findViewById<TextView>(com.vallenix.android.zebraenglish.R.id.gallery).performClick()
        // The recorded request is passed back to receiveResult, so the result reaches the same
        // activity and request.
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)

        val picked = Uri.parse("content://media/external/images/media/7")
        // answered is checked with no idle in between, so handing the picked URI to the page's
        // callback must happen during receiveResult itself.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertArrayEquals(arrayOf(picked), answered)
    }
}
