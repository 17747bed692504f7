/*
 * Builds a signed help-page URL and renders it as a square QR code bitmap.
 * asyncGetHelpQrCodeBitmap first asks UdeskHelpApi for an agent id for the stage. On success or on
 * error it builds the URL, with or without agent_id, draws the bitmap and passes it to the
 * observer. The test or release config supplies the base URL, plugin id and signing key.
 */
package com.vallenix.zebra.live.helper

import android.graphics.Bitmap
import com.vallenix.zebra.live.LiveAndroid
import com.vallenix.zebra.live.common.util.QRCodeUtil
import com.vallenix.zebra.live.data.udesk.UdeskAgent
import com.vallenix.zebra.live.network.ApiCallback
import com.vallenix.zebra.live.network.ApiError
import com.vallenix.zebra.live.network.api.UdeskHelpApi
import com.vallenix.zebra.live.network.udesk.ReleaseUdeskConfig
import com.vallenix.zebra.live.network.udesk.TestUdeskConfig
import com.vallenix.zebra.live.network.udesk.UdeskConfig
import com.zensazo.android.common.util.HexUtils
import java.security.MessageDigest
import java.util.Date
import retrofit2.Call
import unnamed.n1
import unnamed.w42

object OralHelpQrcodeGenerator {
    /**
     * Chosen once when the object initializes, so a later change to isTest has no effect here.
     */
    private val config: UdeskConfig =
            if (LiveAndroid.getSupports().isTest) TestUdeskConfig else ReleaseUdeskConfig

    private fun buildUrlWithAgentId(agentId: String?): String {
        val keyValues = mutableListOf<w42>()

        keyValues.add(w42("web_plugin_id", config.webPluginId))
        keyValues.add(w42("language", "zh-cn"))
        keyValues.add(w42("c_cf_customerType", "Student"))
        keyValues.add(w42("channel", "classroom-"))

        val timestamp = "${Date().time}"
        // The same nonce string goes into both the query and the signed payload, so its exact text
        // does not affect whether they match.
        val nonce = "${Math.random() * Int.MAX_VALUE}" + "${Math.random() * Int.MAX_VALUE}";
        // A missing phone number becomes an empty web_token, which is still signed and sent.
        val webToken = LiveAndroid.getSupports().currentUserPhoneNumber ?: ""

        keyValues.add(w42("timestamp", timestamp))
        keyValues.add(w42("nonce", nonce))

        keyValues.add(w42("web_token", webToken))
        if (!n1.p(agentId)) {
            keyValues.add(w42("agent_id", agentId))
        }

        val messageDigest = MessageDigest.getInstance("SHA1")
        // The signed text puts nonce, timestamp and web_token in this fixed order, followed by the
        // config key; the key is signed but never added to the URL.
        messageDigest.update("nonce=$nonce&timestamp=$timestamp&web_token=$webToken&${config.imUserKey}".toByteArray(Charsets.UTF_8))
        val signature = String(HexUtils.b(messageDigest.digest(), false))
        keyValues.add(w42("signature", signature))

        return "${config.baseUrl}?${n1.B(keyValues)}"
    }

    fun asyncGetHelpQrCodeBitmap(stageId: Int, sizePx: Int, observer: HelpQrBitmapObserver) {
        // Runs on both the success and the error path, so a failed lookup still yields a QR code,
        // just without agent_id.
        val finishCb: (String?) -> Unit = { agentId ->
            val url = buildUrlWithAgentId(agentId)
            val bitmap = QRCodeUtil.createQRCodeBitmap(url, sizePx, sizePx)
            observer.onHelpQrBitmapReady(bitmap)
        }

        // If getAgentId returns null, nothing is enqueued and the observer is never called.
        UdeskHelpApi.getAgentId(stageId)?.enqueue(object : ApiCallback<UdeskAgent>() {
            override fun onResult(call: Call<UdeskAgent>?, result: UdeskAgent) {
                finishCb.invoke(result.id)
            }

            override fun onError(call: Call<UdeskAgent>?, error: ApiError) {
                finishCb.invoke(null)
            }
        })
    }

    interface HelpQrBitmapObserver {
        fun onHelpQrBitmapReady(bitmap: Bitmap?)
    }
}
