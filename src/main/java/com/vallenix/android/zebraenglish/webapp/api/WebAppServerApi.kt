package com.vallenix.android.zebraenglish.webapp.api

import com.vallenix.android.zebraenglish.webapp.data.WebAppConfig
import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.AppConstants
import unnamed.NetworkTools
import unnamed.ServiceHost
import unnamed.WebAppServiceInitializer

object WebAppServerApi {

    @JvmField
    val webAppRetrofit: ServiceHost = AppConstants.Builder()
        .apply {
            configure()
        }.build().apply {
            initializer = WebAppServiceInitializer()
        }

    @JvmField
    var webAppService: WebAppService? = null

    // Registered with the host-change listener so this service host can follow host changes. The
    // listener calls the initializer at once when a host is set, and it reads webAppRetrofit and
    // sets webAppService, so both are assigned first.
    init {
        NetworkTools.getHostChangeListener().registerServiceHost(webAppRetrofit)
    }

    interface WebAppService {
        /**
         * The path is relative to the service host's base URL. deviceRam is sent as a string query
         * parameter.
         */
        @GET("pre-load")
        suspend fun getWebAppConfig(@Query("deviceRam")deviceRam: String): WebAppConfig
    }


}
