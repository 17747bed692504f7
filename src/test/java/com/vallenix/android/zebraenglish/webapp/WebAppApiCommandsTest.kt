/*
 * Tests a web app page's device and title-bar commands through the JavaScript bridge, using a
 * plain Application. For each test a YtkActivity, a BackAndTwoButtonBar and a SystemWebView are
 * created. The view's page is a ConfigRequest proxy that answers with the host activity, a session
 * id and the title bar. call() runs one bridge command and idles the main looper so any posted
 * work finishes. It returns the last JavaScript the view evaluated, which carries the command's
 * answer.
 */
package com.vallenix.android.zebraenglish.webapp

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.vallenix.android.ytkjsbridge.ytkjsBridge
import com.vallenix.android.zebramath.web.SystemWebView
import com.zebra.android.common.base.YtkActivity
import com.zensazo.android.common.navibar.BackAndTwoButtonBar
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ConfigRequest

/** A web app page's device and title-bar commands, through the JavaScript bridge. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebAppApiCommandsTest {

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity, bar and view.
     */
    private val screen = Robolectric.buildActivity(YtkActivity::class.java).setup().get()
    private val titleBar = BackAndTwoButtonBar(screen)
    private val view = SystemWebView(screen).apply {
        // Any ConfigRequest method not listed below returns null.
        val page = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigRequest::class.java)) { _, method, _ ->
            when (method.name) {
                "getHostYtkActivity" -> screen
                "getSessionId" -> "session-1"
                "titleBar" -> titleBar
                else -> null
            }
        } as ConfigRequest
        initJsBridge()
        addJavascriptObject(WebAppApi(page), "")
    }

    /**
     * args is a JSON array of the command's arguments, and id is the callback id that the answer
     * is sent back under.
     */
    private fun call(name: String, args: String, id: String): String? {
        view.ytkjsBridge.nativeObject.call(name, args, id)
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(view).lastEvaluatedJavascript
    }

    /** The page learns whether the app may record, and has the dialer opened with a number. */
    @Test
    fun recordPermissionAndDialer() {
        // No audio permission has been granted yet, so the answer's data reports false; endsWith
        // skips the callback part that comes before the data.
        assertEquals(true, call("checkRecordPermission", "[]", "cb1")!!.endsWith("{\"data\":{\"hasPermission\":false}})"))
        // Granting the permission on the app's shadow turns the next answer to true.
        shadowOf(screen.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertEquals(true, call("checkRecordPermission", "[]", "cb2")!!.endsWith("{\"data\":{\"hasPermission\":true}})"))

        // The number goes out as tel:4006 on an ACTION_DIAL intent, which opens the dialer without
        // placing the call.
        call("callPhone", "[{\"number\":\"4006\"}]", "cb3")
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:4006", dial.dataString)
    }

    /** The page's right title-bar button shows its text, and a tap answers the page with its id. */
    @Test
    fun rightButtonAnswersWithItsId() {
        // The button's text and visibility are set on button1View of the bar that the proxy
        // returns.
        call("setRightSingleButton", "[{\"id\":7,\"text\":\"Rules\"}]", "cb1")
        assertEquals("Rules", titleBar.button1View.text.toString())
        assertEquals(View.VISIBLE, titleBar.button1View.visibility)

        // The tap answers under "cb1", the id of the setRightSingleButton call, and carries the
        // button's id 7 as data.
        titleBar.button1View.performClick()
        assertEquals(true, shadowOf(view).lastEvaluatedJavascript.endsWith("onReturn(\"cb1\",{\"data\":7})"))
    }
}
