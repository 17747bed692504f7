package com.vallenix.android.zebra.share.wechat.wxapi

import android.app.Application
import com.tencent.mm.WeChatHost
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AppInitHelper
import unnamed.ShareResult
import unnamed.ShareResultCallbacks

/**
 * WeChat's answer to a share: WeChat starts the app's WXEntryActivity with it; the screen
 * hands the intent to the WeChat API, whose answer reaches the share that sent the request (by its
 * transaction) once, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeChatShareAnswerTest {
    @Test
    fun answerReachesTheShareThatSentIt() {
        val app = RuntimeEnvironment.getApplication()
        AppInitHelper.onAttachBaseContext(app)
        val results = mutableListOf<ShareResult>()
        // As the WeChat share provider sends its request.
        val request = SendMessageToWX.Req().apply { transaction = ShareResultCallbacks.register { results += it } }

        val answer = WeChatHost.answerIntent(app, WXEntryActivity::class.java, WeChatHost.shareAnswer(request))
        val screen = Robolectric.buildActivity(WXEntryActivity::class.java, answer).create().get()
        ShareResultCallbacks.deliver(request.transaction, ShareResult.Cancel)

        assertEquals(listOf<ShareResult>(ShareResult.Success), results)
        assertTrue(screen.isFinishing)
    }
}
