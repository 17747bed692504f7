/*
 * Starts a WeChat share and accepts only the chat and timeline scenes. The result callback is
 * registered first, and the transaction key it returns travels with the request, so
 * WXEntryActivity can later hand WeChat's answer to that same callback.
 */
package com.vallenix.android.zebra.share.wechat

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.vallenix.android.zebra.shareinterface.ErrorType
import unnamed.SharePlatform
import unnamed.PlatformProvider
import unnamed.ShareError
import unnamed.ShareParams
import unnamed.ShareResult
import unnamed.ShareResultCallbacks
import unnamed.ShareSession
import unnamed.WeChatApiHolder

/**
 * Shares to WeChat (a chat or the Moments timeline): sends the message through the WeChat API, and
 * the answer comes back through WXEntryActivity under the request's transaction.
 */
class WeChatSharable : PlatformProvider {
    override fun getPlatform(): SharePlatform = ShareSession()

    override fun getPayload(): Any? = null

    override fun share(context: Context, params: ShareParams, onResult: (ShareResult) -> Unit) {
        // Any other scene value throws instead of being reported through onResult.
        if (params.scene != SendMessageToWX.Req.WXSceneSession && params.scene != SendMessageToWX.Req.WXSceneTimeline) {
            throw UnKnowChannelsException("WeChat scene ${params.scene}")
        }
        val api = WeChatApiHolder.getApi()
        if (!api.isWXAppInstalled) {
            // When WeChat is not installed, the callback is called directly and is never
            // registered.
            onResult(ShareResult.Failure(ShareError(ErrorType.NOT_INSTALLED, null)))
            return
        }
        val request = SendMessageToWX.Req()
        // This transaction string is the key WXEntryActivity later passes back to
        // ShareResultCallbacks.deliver.
        request.transaction = ShareResultCallbacks.register(onResult)
        request.message = params.toMediaMessage()
        request.scene = params.scene
        // When sendReq returns false, the callback registered above is resolved here with a
        // failure.
        if (!api.sendReq(request)) {
            ShareResultCallbacks.deliver(request.transaction, ShareResult.Failure(ShareError(ErrorType.OTHER, "not sent")))
        }
    }

    class UnKnowChannelsException(message: String) : RuntimeException()
}
