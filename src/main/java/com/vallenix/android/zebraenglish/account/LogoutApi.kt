package com.vallenix.android.zebraenglish.account

import retrofit2.Call
import retrofit2.http.POST

import com.vallenix.android.network.api.ServiceGenerator
import unnamed.AppConstants
import unnamed.NetworkTools
import unnamed.ParcelFactory
import unnamed.ServiceHost

object LogoutApi {

    /**
     * Set for the current host once the config below is registered (on first access
     * of this object); declared first, so that its initial null comes before that.
     */
    @JvmField
    var logoutService: LogoutService? = null

    @JvmField
    val httpConfig: ServiceHost

    /**
     * Runs once, on first access to this object, and registers the config with NetworkTools at
     * that point.
     */
    init {
        httpConfig = AppConstants.Builder().apply {
            setupHost()
        }.build().apply {
            // serviceProvider is set before register is called, so the registered config already
            // names LogoutService.
            serviceProvider = { LogoutService::class.java }
            // The service is made again for the current host whenever the host setting changes.
            onHostChange = ParcelFactory {
                logoutService = ServiceGenerator.DefaultHolder.defaultGenerator
                    .createRetrofit("https://" + currentSet().resolve(AppConstants.HOST_CONAN) + "/accounts/android/", null)
                    .create(LogoutService::class.java)
            }
        }
        NetworkTools.getInstance().register(httpConfig)
    }


    interface LogoutService {
        @POST("logout")
        fun logout(): Call<Void>
    }
}
