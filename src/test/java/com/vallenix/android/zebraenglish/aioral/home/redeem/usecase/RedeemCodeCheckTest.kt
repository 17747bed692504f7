/*
 * Drives RedeemCodeUseCase.checkClipboardForRedeemCode against the local server with text placed
 * on the clipboard, covering three outcomes. An invalid code gets the server's message as a toast
 * and is cleared from the clipboard. A configured code-found toast appears only for code text. A
 * code the server lists shows RedeemCodeDialog, whose tap opens the mall page. Each test starts
 * the server and points the app at it before the check reads the clipboard. The waits both sleep
 * and idle the main looper, bounded by a wall-clock deadline.
 */
package com.vallenix.android.zebraenglish.aioral.home.redeem.usecase

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.aioral.home.redeem.data.ToastConfig
import com.vallenix.android.zebraenglish.aioral.home.redeem.dialog.RedeemCodeDialog
import com.vallenix.android.zebraenglish.switchwrapper.SwitchManager
import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity
import com.zebra.android.common.base.YtkActivity
import com.zebra.pedia.home.service.internal.HomeDialogHelper
import com.zebra.service.config.ConfigServiceApi
import java.io.File
import java.time.Duration
import com.zebra.localserver.LocalApiServer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ActivityStack
import unnamed.HomePageTabProvider

/**
 * A redeem code copied to the clipboard is found by the check that the home screen runs when its
 * window gets focus, taken off the clipboard, sent encrypted to the server's check, and the server's
 * answer is shown.
 */
@RunWith(RobolectricTestRunner::class)
class RedeemCodeCheckTest {

    /**
     * Collects the TextView texts of a view tree in depth-first order. Views that are neither text
     * nor group add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aCodeThatIsNotValidGetsTheServersMessage() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        Robolectric.buildActivity(YtkActivity::class.java).setup()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        // The code sits inside surrounding text in the clip.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "送你一张体验卡 RC:/ZZ999 快来领取"))

        RedeemCodeUseCase().checkClipboardForRedeemCode(MainScope(), true)

        // Waits up to 30 s of real time. Each pass sleeps 50 ms, then runs the tasks posted to the
        // main looper, where the toast is shown.
        val deadline = System.currentTimeMillis() + 30_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Empty texts are dropped, so the toast must carry exactly one non-empty text, the
        // server's message.
        assertEquals(listOf("兑换码无效或已过期"), texts(ShadowToast.getLatestToast().view!!).filter { it.isNotEmpty() })
        // The code has been taken off: the clip's first item has no text left.
        assertTrue(clipboard.primaryClip?.getItemAt(0)?.text.isNullOrEmpty())
    }

    /** The code-found toast, when switched on, shows for a copied code and not for other copied text. */
    @Test
    fun theCodeFoundToastShowsOnlyForACode() {
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        server.pointAppAtServer()
        // Serves switches.json, with the code-found toast config added only when toast is true,
        // and refreshes the switch manager. It then waits up to 10 s until the config's presence
        // matches the flag. Called with false in the finally block, it serves the table without
        // the entry, so later tests see the toast switched off.
        val useSwitches = { toast: Boolean ->
            val table = LocalApiServer.data("switches.json").asJsonObject
            if (toast) table.add("home.paste.instruction.config", JsonParser.parseString("""{"isVisible":true,"instruction":"已识别兑换码"}"""))
            server.on("GET", "/conan-growth-app-config/android/switches") { LocalApiServer.Response.result(table) }
            SwitchManager.INSTANCE.refresh()
            val deadline = System.currentTimeMillis() + 10_000
            while ((ConfigServiceApi.switchManager.getConfig("home.paste.instruction.config", null, ToastConfig::class.java) != null) != toast &&
                System.currentTimeMillis() < deadline) Thread.sleep(20)
        }
        useSwitches(true)
        val scope = MainScope()
        try {
            Robolectric.buildActivity(YtkActivity::class.java).setup()
            val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
            // Text with no code, so the check must show no toast at all.
            clipboard.setPrimaryClip(ClipData.newPlainText("", "明天见"))
            RedeemCodeUseCase().checkClipboardForRedeemCode(scope, true)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, ShadowToast.shownToastCount())

            // A later copy: the clip's time moves on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            clipboard.setPrimaryClip(ClipData.newPlainText("", "RC:/ZZ999"))
            RedeemCodeUseCase().checkClipboardForRedeemCode(scope, true)
            shadowOf(Looper.getMainLooper()).idle()
            // The first clip produced no toast, so the first shown toast belongs to the code.
            val first = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.first()
            assertEquals(listOf("已识别兑换码"), texts(first.view!!).filter { it.isNotEmpty() })
        } finally {
            // Runs even when an assertion fails: the scope stops and the switch table goes back to
            // the one without the toast.
            scope.cancel()
            useSwitches(false)
        }
    }

    /**
     * Reports the LESSON tab. The pop-up is expected in this activity's fragment manager.
     */
    class Home : YtkActivity(), HomePageTabProvider {
        override fun getHomePageTab2() = HomePageTab.LESSON
    }

    @Test
    fun aListedCodeShowsItsPopUpOverTheHomeOnceItsImageIsDownloaded() {
        // Registers the callbacks, moves the clock ten minutes on and clears the dialog helper,
        // all before the server and the home start.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityStack.stack())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(600))
        HomeDialogHelper.clear()
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        server.pointAppAtServer()
        // Points the server's CDN at the app's drawable-nodpi folder, which holds the image that
        // the pop-up's URL names.
        server.state["cdn.root"] = File("src/main/res/drawable-nodpi")
        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("", "RC:/AB12C"))

        RedeemCodeUseCase().checkClipboardForRedeemCode(MainScope(), true)

        // A lambda, so each call looks the tag up again.
        val popUp = { home.supportFragmentManager.findFragmentByTag("RedeemCodeDialog") }
        val deadline = System.currentTimeMillis() + 30_000
        while (popUp() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(popUp() is RedeemCodeDialog)
        // The image URL is on the local server's host, under /cdn/.
        assertEquals("https://${server.host()}/cdn/ai_oral_common_empty_ic.png", popUp()!!.arguments?.getString("pop_img_url"))

        // Its tap opens the code's page of the server's mall in the app's web page.
        (popUp() as RedeemCodeDialog).binding.imageIv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Reads every started intent until none are left. single() fails unless exactly one is for
        // GeneralShareWebAppActivity.
        val page = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .single { it.component?.className == GeneralShareWebAppActivity::class.java.name }
        // Some extra must equal the mall's redeem URL ending in AB12C, the code from the clip. The
        // extra's key is not fixed here.
        assertTrue(page.extras.toString(), page.extras!!.keySet().any { page.extras!!.get(it) == "https://${server.host()}/h5/mall/index.html#/redeem/AB12C" })
    }
}
