/*
 * Gives callers a singleton MQTT entry point that forwards each member to one delegate, resolved
 * once on first use of the object, so callers never look up the provider themselves.
 */
package com.zebra.service.mqtt

import android.content.Context
import com.vallenix.android.zebraenglish.api.MqttReportData
import kotlinx.coroutines.flow.Flow
import unnamed.ApiResponse
import unnamed.ServiceFallbackFactory
import unnamed.RouterServiceLocator
import unnamed.MqttLogoutFlagStore

object MqttServiceApi: MqttService {
    /**
     * The fallback from ServiceFallbackFactory is used only when the locator finds no
     * implementation.
     */
    private val delegate: MqttService =
        RouterServiceLocator.findService(MqttService::class.java) ?: ServiceFallbackFactory.create(MqttService::class.java)

    /**
     * Read through the delegate on every access rather than cached here.
     */
    override val mqttStore: MqttLogoutFlagStore
        get() = delegate.mqttStore

    override fun handleMqttLink() = delegate.handleMqttLink()

    override fun disconnect() = delegate.disconnect()

    override fun registerNetworkReceiver() = delegate.registerNetworkReceiver()

    override suspend fun clearOldMessages(timestampBeforeXDays: Long) = delegate.clearOldMessages(timestampBeforeXDays)

    override fun reportMessageArrived(reportData: MqttReportData): Flow<ApiResponse<Unit>>
        = delegate.reportMessageArrived(reportData)

    override fun init(context: Context?) = delegate.init(context)
}
