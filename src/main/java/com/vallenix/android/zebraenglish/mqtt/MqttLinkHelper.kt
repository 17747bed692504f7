package com.vallenix.android.zebraenglish.mqtt

import com.vallenix.android.zebraenglish.api.ZebraMqttConanApi
import com.vallenix.android.zebraenglish.mqtt.data.MqttDatabase
import com.zebra.service.account.AccountServiceApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.ApiResponse
import unnamed.AppContext
import unnamed.TreeLogger
import unnamed.MqttMessageProcessor

/**
 * The MQTT link of the logged-in user: while linked it takes the messages sent to this user from the
 * server, skips those already handled (by their uniqId), and hands each to the processor registered
 * for its business type and action.
 */
object MqttLinkHelper {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var link: Job? = null
    private var lastId = 0L
    var pollMillis = 5000L

    /** Links when a user is logged in and no link is open; does nothing otherwise. */
    fun handleMqttLink() {
        if (!AccountServiceApi.userLogic.isLoggedIn() || link?.isActive == true) {
            return
        }
        link = scope.launch {
            while (isActive) {
                val messages = ZebraMqttConanApi.service.fetchMessages(lastId)
                if (messages is ApiResponse.Success) {
                    for (message in messages.value.data.orEmpty()) {
                        lastId = maxOf(lastId, message.id)
                        dispatch(message.topic, message.payload)
                    }
                }
                delay(pollMillis)
            }
        }
    }

    /**
     * The processors by key, as the service registry's table registers them (that registry is not
     * in the build).
     */
    private val processors: Map<String, () -> MqttMessageProcessor> = mapOf(
        "/mqtt/bizType/1/action/101" to { LogoutMqttMessageProcessor() },
    )

    fun disconnect() {
        link?.cancel()
        link = null
    }

    suspend fun dispatch(topic: String, payload: String) {
        val json = runCatching { JSONObject(payload) }.getOrNull() ?: return
        val uniqId = json.optJSONObject("extensionParam")?.optString("uniqId").orEmpty()
        val dao = MqttDatabase.getInstance(AppContext.getContext()).messageDao()
        if (uniqId.isNotEmpty() && !dao.insertIfNew(uniqId, System.currentTimeMillis())) {
            return
        }
        val key = "/mqtt/bizType/${json.optInt("bizType")}/action/${json.optInt("action")}"
        val processor = processors[key]?.invoke()
        if (processor == null) {
            TreeLogger.tag("MqttLinkHelper").info("no processor for $key")
            return
        }
        processor.process(payload, topic)
    }
}
