package com.vallenix.android.zebra.share

import android.app.Application
import com.tencent.mm.WeChatHost
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.vallenix.android.zebra.share.wechat.WeChatSharable
import com.vallenix.android.zebra.share.wechat.wxapi.WXEntryActivity
import com.vallenix.android.zebra.shareinterface.ErrorType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ShareError
import unnamed.ShareParams
import unnamed.ShareResult
import unnamed.ShareResultCallbacks
import unnamed.ShareSession

/** Job 31: a share job goes through the WeChat provider, and WeChat's answer reaches the share that sent it. */
@RunWith(RobolectricTestRunner::class)
// The WeChat SDK's classes come without stack maps; instrumenting them has Robolectric write them.
@Config(application = Application::class, instrumentedPackages = ["com.tencent.mm.opensdk"])
class ZebraShareTest {
    private class Text(private val text: String) : ShareParams() {
        override fun toMediaMessage() = WXMediaMessage(WXTextObject(text))
    }

    @Test
    fun shareJobReportsWhyWeChatCouldNotShare() = runBlocking {
        ZebraShare.register(WeChatSharable())
        val outcome = mutableListOf<String>()
        val callback = object : ShareCallback {
            override fun onSuccess() { outcome += "success" }
            override fun onCancel() { outcome += "cancel" }
            override fun onFailure(error: ShareError) { outcome += error.type.name }
        }
        ShareJob(RuntimeEnvironment.getApplication(), ShareSession(), Text("hello"), callback).run()
        assertEquals(listOf(ErrorType.NOT_INSTALLED.name), outcome)
    }

    @Test
    fun weChatAnswerIsHandedToTheShareThatSentIt() {
        val results = mutableListOf<ShareResult>()
        val request = SendMessageToWX.Req().apply { transaction = ShareResultCallbacks.register { results += it } }
        val answer = WeChatHost.shareAnswer(request).apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }
        val intent = WeChatHost.answerIntent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java, answer)

        val controller = Robolectric.buildActivity(WXEntryActivity::class.java, intent)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        controller.create()

        assertEquals(listOf<ShareResult>(ShareResult.Cancel), results)
        assertTrue(controller.get().isFinishing)
    }
}
