/*
 * Declares the MQTT provider contract, which covers connection handling, network monitoring,
 * message cleanup and arrival reporting, and is reached through MqttServiceApi.
 */
package com.zebra.service.mqtt

import com.alibaba.android.arouter.facade.template.IProvider
import com.vallenix.android.zebraenglish.api.MqttReportData
import kotlinx.coroutines.flow.Flow
import unnamed.ApiResponse
import unnamed.MqttLogoutFlagStore

interface MqttService : IProvider {
    val mqttStore: MqttLogoutFlagStore
    fun handleMqttLink()
    fun disconnect()
    fun registerNetworkReceiver()
    /**
     * Takes a cutoff timestamp; stored messages older than it are removed.
     */
    suspend fun clearOldMessages(timestampBeforeXDays: Long)
    fun reportMessageArrived(reportData: MqttReportData): Flow<ApiResponse<Unit>>
}
