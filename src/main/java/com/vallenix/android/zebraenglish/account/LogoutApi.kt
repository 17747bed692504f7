package com.vallenix.android.zebraenglish.account

import retrofit2.Call
import retrofit2.http.POST

import unnamed.AppConstants
import unnamed.NetworkTools
import unnamed.ServiceHost

object LogoutApi {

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
        }
        NetworkTools.getInstance().register(httpConfig)
    }

    /**
     * Starts as null, so callers must handle null.
     */
    @JvmField
    var logoutService: LogoutService? = null

    interface LogoutService {
        @POST("logout")
        fun logout(): Call<Void>
    }
}
