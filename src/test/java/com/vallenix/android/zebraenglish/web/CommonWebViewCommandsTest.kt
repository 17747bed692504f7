package com.vallenix.android.zebraenglish.web

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.util.Base64
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.vallenix.android.zebraenglish.web.commonweb.CommonWebAppHandler
import com.zebra.localserver.LocalApiServer
import java.io.ByteArrayOutputStream
import java.io.File
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ShareDialogBase

/**
 * The share-able page's "CommonWebView" object hands a page's command to its handler, whose answer
 * goes back to the page's callback: copyToClipboard puts the text on the clipboard; pay goes to the
 * payment app's stand-in, which leaves the order unpaid, and the page hears 1301 (the user left it);
 * doShare hands the page's link to WeChat (not on this machine, so nothing is sent) and answers, or
 * answers 2200 when the page gave no share info; base64ToLocalPath saves the page's image as a file
 * and answers its path; a page that set setOnVisibilityChange hears when it is hidden and shown, and
 * closeWebView closes it. A right button that the page set calls the page back, with no share sheet.
 */
@RunWith(RobolectricTestRunner::class)
class CommonWebViewCommandsTest {

    private fun openPage(): GeneralShareWebAppActivity {
        val page = "https://" + LocalApiServer.start().host() + "/h5/index.html"
        assertTrue(ZebraActivityRouter.routerInstance.dispatch(null, page, emptyMap()))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(GeneralShareWebAppActivity::class.java, started).setup().get()
    }

    private fun GeneralShareWebAppActivity.commonWebView() =
        shadowOf(webView).getJavascriptInterface("CommonWebView") as CommonWebAppHandler

    private fun arg(json: String) = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)

    /** The page's answer to [callback] (its decoded JSON array), waiting up to 5 s for it. */
    private fun GeneralShareWebAppActivity.answerTo(callback: String): String {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val last = shadowOf(webView).lastLoadedUrl.orEmpty()
            if (last.startsWith("javascript:$callback('")) {
                return String(Base64.decode(last.removePrefix("javascript:$callback('").removeSuffix("')"), Base64.DEFAULT))
            }
            Thread.sleep(50)
        }
        throw AssertionError("no answer to $callback")
    }

    @Test
    fun copyToClipboardPutsTheTextOnTheClipboardAndAnswers() {
        val screen = openPage()
        screen.commonWebView().copyToClipboard(arg("""{"text":"invite-42","trigger":"copied"}"""))

        assertEquals("[null]", screen.answerTo("copied"))
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("invite-42", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun payReachesThePaymentAndReportsUnpaid() {
        val screen = openPage()
        screen.commonWebView().pay(arg("""{"type":"alipay","payment":{"alipay_prepay":"order=7"},"trigger":"paid"}"""))

        assertEquals("[1301]", screen.answerTo("paid"))
    }

    @Test
    fun doShareSharesTheLinkAndRefusesAShareWithoutInfo() {
        val screen = openPage()
        val info = """{\"type\":\"link\",\"title\":\"Lesson\",\"jumpUrl\":\"https://h5.example/lesson\"}"""
        screen.commonWebView().doShare(arg("""{"shareInfoJson":"$info","type":"wechat","trigger":"shared"}"""))

        assertEquals("[null]", screen.answerTo("shared"))

        screen.commonWebView().doShare(arg("""{"type":"wechat","trigger":"unshared"}"""))
        assertEquals("[2200]", screen.answerTo("unshared"))
    }

    @Test
    fun base64ToLocalPathSavesTheImageAndAnswersItsPath() {
        val screen = openPage()
        val png = ByteArrayOutputStream()
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png)
        val data = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)
        screen.commonWebView().base64ToLocalPath(arg("""{"data":"$data","trigger":"saved"}"""))

        val path = JSONArray(screen.answerTo("saved")).getString(1)
        assertTrue(path, File(path).length() > 0)
    }

    @Test
    fun pageHearsWhenItIsHiddenAndShownAndCloseWebViewClosesIt() {
        val page = "https://" + LocalApiServer.start().host() + "/h5/index.html"
        assertTrue(ZebraActivityRouter.routerInstance.dispatch(null, page, emptyMap()))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val controller = Robolectric.buildActivity(GeneralShareWebAppActivity::class.java, started).setup()
        val screen = controller.get()
        screen.commonWebView().setOnVisibilityChange(arg("""{"trigger":"seen"}"""))
        shadowOf(Looper.getMainLooper()).idle()

        controller.pause().stop()
        assertEquals("""[null,{"visible":false}]""", screen.answerTo("seen"))
        controller.start().resume()
        assertEquals("""[null,{"visible":true}]""", screen.answerTo("seen"))

        screen.commonWebView().closeWebView(arg("""{"trigger":"closed"}"""))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun rightButtonSetByThePageCallsItBackWithoutTheShareSheet() {
        val screen = openPage()
        screen.commonWebView().setRightButton(arg("""{"trigger":"right"}"""))
        shadowOf(Looper.getMainLooper()).idle()

        screen.titleBar.rightView.performClick()
        assertEquals("[null]", screen.answerTo("right"))
        assertTrue(screen.supportFragmentManager.fragments.none { it is ShareDialogBase })
    }
}
