package com.vallenix.android.zebraenglish.webapp.combine

import android.net.Uri
import android.os.Looper
import android.webkit.RenderProcessGoneDetail
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.vallenix.android.ytkjsbridge.ytkjsBridge
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.webapp.WebAppStack
import com.vallenix.android.zebraenglish.webapp.fragment.WebAppFragment
import com.zebra.android.common.base.YtkActivity
import com.zebra.service.webapp.WebAppServiceApi
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LogManager
import unnamed.WebAppStackOwner

/**
 * Combine web view: a page that the stack opens in the combine web view (the arguments the
 * stack gives it while the combine switch is on, which is read once a process) loads its URL in the
 * proxy's web view, and the page's commands answer through that web view's bridge.
 */
@RunWith(RobolectricTestRunner::class)
class CombineWebAppViewTest {

    class StackScreen : YtkActivity(), WebAppStackOwner {
        override val webAppStack by lazy { WebAppStack(this) }
    }

    private fun openPage(
        vararg args: Pair<String, Any?>,
        url: String = "https://h5.example/mall/index.html?from=home"
    ): WebAppFragment {
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        val screen = Robolectric.buildActivity(StackScreen::class.java).setup().visible().get()
        val container = FrameLayout(screen).apply { id = View.generateViewId() }
        screen.setContentView(container)
        val page = WebAppFragment().apply {
            arguments = bundleOf("useCombineWebApp" to true, *args)
            setContainer(container)
        }
        screen.supportFragmentManager.beginTransaction().add(container.id, page).commitNow()
        page.loadUrl(url, false)
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test
    fun combinePageLoadsInItsProxyAndAnswersCommands() {
        val page = openPage("fullyTransparent" to true)
        val web = page.webViewProxy!!.getRealView() as WebView
        val loaded = Uri.parse(shadowOf(web).lastLoadedUrl)
        assertEquals("/mall/index.html", loaded.path)
        assertEquals("home", loaded.getQueryParameter("from"))
        assertTrue(loaded.getQueryParameter("__zebraMask__")!!.isNotEmpty())

        web.ytkjsBridge.nativeObject.call("checkRecordPermission", "[]", "cb1")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("onReturn(\"cb1\""))
    }

    /** A page with a see-through block above it gets the translucent view; a tap on the block goes to the page. */
    @Test
    fun translucentPageHearsATapOnItsBlock() {
        val page = openPage("translucentBlockRatio" to 30f)
        val web = page.webViewProxy!!.getRealView() as WebView
        web.ytkjsBridge.nativeObject.emit("jsReady", "[]")
        page.requireView().findViewById<View>(R.id.translucent_block).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("clickTranslucentArea"))
    }

    /** A page that is neither see-through nor fully transparent opens under a title bar that shows its title and right button. */
    @Test
    fun plainPageShowsItsTitleAndRightButtonOnTheTitleBar() {
        val page = openPage(url = "https://h5.example/mall/rules.html?title=Rules")
        val bar = page.titleBar()
        assertEquals("Rules", (bar.titleView as TextView).text.toString())

        val web = page.webViewProxy!!.getRealView() as WebView
        web.ytkjsBridge.nativeObject.call("setRightSingleButton", "[{\"id\":7,\"text\":\"Share\"}]", "cb2")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Share", bar.button1View.text.toString())
        bar.button1View.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("onReturn(\"cb2\",{\"data\":7})"))
    }

    /**
     * The combine page's clients (InterceptingWebViewClient over the page's use case): a request
     * for a local file the page was given an id for is answered with that file and its type, and a
     * lost renderer closes the page's screen.
     */
    @Test
    fun combinePageServesItsLocalFilesAndClosesWhenItsRendererIsLost() {
        val page = openPage("fullyTransparent" to true)
        val web = page.webViewProxy!!.getRealView() as WebView
        val client = shadowOf(web).webViewClient
        val css = File(RuntimeEnvironment.getApplication().cacheDir, "page.css").apply { writeText("a{}") }
        val fileId = WebAppServiceApi.webAppFileInterceptor.registerFile(css.absolutePath)
        val answer = client.shouldInterceptRequest(web, "https://h5.example/YTK_INTERNAL_REQUEST/$fileId")!!
        assertEquals("text/css", answer.mimeType)
        assertEquals("a{}", answer.data.reader().readText())

        assertTrue(client.onRenderProcessGone(web, object : RenderProcessGoneDetail() {
            override fun didCrash() = true
            override fun rendererPriorityAtExit() = 0
        }))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(page.requireActivity().isFinishing)
    }
}
