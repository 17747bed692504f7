package com.vallenix.android.zebraenglish.api

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.android.network.data.Result
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.ApiResponse
import unnamed.ServiceFactory

/** The App API of the MQTT link: the messages sent to this user and the report of their arrival. */
object ZebraMqttConanApi : BaseConanApi<ZebraMqttConanApi.Service>() {
    override fun createService(rootUrl: String) = ServiceFactory.create(rootUrl, null, Service::class.java)

    interface Service {
        @POST("/conan-mqtt/android/message/arrived")
        fun reportMessageArrived(@Body reportData: MqttReportData): Flow<ApiResponse<Unit>>

        /** The messages after the one with id [since], oldest first. */
        @GET("/conan-mqtt/android/messages")
        suspend fun fetchMessages(@Query("since") since: Long): ApiResponse<Result<List<MqttMessage>>>
    }

    /** One message as the link delivers it: its id, topic and payload (JSON text). */
    data class MqttMessage(val id: Long, val topic: String, val payload: String)
}
