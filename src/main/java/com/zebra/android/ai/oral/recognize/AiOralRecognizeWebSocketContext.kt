/*
 * Configures the oral-recognition WebSocket. It turns off auto-reconnect, pings at the default
 * timeout interval, parses each binary frame as a JSON BaseDownstreamMessage, and adds user,
 * server-time, product and request parameters to the URL.
 */
package com.zebra.android.ai.oral.recognize

import com.vallenix.android.network.storage.NetworkStore
import com.vallenix.android.network.websocket.AbstractWebSocketContext
import com.vallenix.android.zebraenglish.record.websocket.data.BaseDownstreamMessage
import com.zebra.android.common.util.DeviceUtils
import com.zebra.service.account.AccountServiceApi
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.BizTagFactory
import unnamed.JsonUtils
import unnamed.WebSocketDefaults
import unnamed.addUrlParam

class AiOralRecognizeWebSocketContext constructor(
    webSocketUrl: String,
    requestId: String?
) : AbstractWebSocketContext(webSocketUrl, true),
    BizLoggable {

    override val bizTag: BizTag = BizTagFactory.asPlainText("AiOralRecognizeWebSocketContext")
    private val pingTimeOutMs: Long = WebSocketDefaults.pingTimeOutMs

    init {
        autoReconnect = false
        logger().info("pingTimeOutInMs: $pingTimeOutMs webSocketUrl: $webSocketUrl")
    }

    /**
     * The ping interval reuses the ping timeout value.
     */
    override fun getPingInterval(): Long = pingTimeOutMs


    /**
     * A parse error is logged and returns null instead of throwing.
     */
    override fun parseMessage(msg: ByteArray): BaseDownstreamMessage? {
        return runCatching {
            JsonUtils.fromJson(BaseDownstreamMessage::class.java, String(msg))
                ?.also { logger().info("handleMessage type: ${it.type}") }
        }
            .onFailure { logger().error(it, "handleMessage error") }
            .getOrNull()
    }

    /**
     * This is lazy, so the parameter values are read once, on the first getUrl call, and reused
     * after that. A null requestId is sent as an empty string.
     */
    private val urlParams: List<Pair<String, Any?>> by lazy {
        listOf(
            // 拼接 userId
            "userId" to AccountServiceApi.getUserLogic().userId,
            "timestamp" to NetworkStore.getInstance().serverTime,
            "_productId" to DeviceUtils.getAppConfig().productId,
            "requestId" to (requestId ?: "")
        )
    }

    override fun getUrl(): String {
        return url.addUrlParam(*urlParams.toTypedArray())
    }
}
