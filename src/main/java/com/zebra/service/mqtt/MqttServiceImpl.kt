/*
 * Implements the MQTT service mostly by forwarding to MqttLinkHelper, the MQTT database and the
 * report API; its only logic of its own is registering a connectivity receiver. That receiver sits
 * in a private companion field, so every instance of this class shares it.
 */
package com.zebra.service.mqtt

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.api.MqttReportData
import com.vallenix.android.zebraenglish.api.ZebraMqttConanApi
import com.vallenix.android.zebraenglish.mqtt.MqttLinkHelper
import com.vallenix.android.zebraenglish.mqtt.MqttNetworkStatusReceiver
import com.vallenix.android.zebraenglish.mqtt.data.MqttDatabase
import kotlinx.coroutines.flow.Flow
import unnamed.ApiResponse
import unnamed.AppContext
import unnamed.AppContextUtils
import unnamed.MqttStore
import unnamed.ReceiverUtils
import unnamed.MqttLogoutFlagStore

@Route(path = "/mqtt/MqttService")
class MqttServiceImpl : MqttService {

    override val mqttStore: MqttLogoutFlagStore
        get() = MqttStore

    override fun handleMqttLink() = MqttLinkHelper.handleMqttLink()

    override fun disconnect() = MqttLinkHelper.disconnect()

    /**
     * Only the first call creates and registers a receiver. Nothing in this class sets the field
     * back to null, so every later call does nothing.
     */
    override fun registerNetworkReceiver() {
        if (networkReceiver == null) {
            networkReceiver = MqttNetworkStatusReceiver()
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            // Registers against the application context, not a caller's context, so the receiver
            // is not tied to any single screen.
            ReceiverUtils.registerReceiver(
                AppContextUtils.getAppContext(),
                networkReceiver,
                filter
            )
        }
    }

    override fun reportMessageArrived(reportData: MqttReportData): Flow<ApiResponse<Unit>> =
        ZebraMqttConanApi.service.reportMessageArrived(reportData)

    /**
     * Uses the message DAO to delete everything stored before the given timestamp.
     */
    override suspend fun clearOldMessages(timestampBeforeXDays: Long) {
        MqttDatabase.getInstance(AppContext.getContext()).messageDao().deleteBefore(timestampBeforeXDays)
    }

    override fun init(context: Context?) {
    }

    private companion object {
        var networkReceiver: MqttNetworkStatusReceiver? = null
    }
}
