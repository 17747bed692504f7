package com.vallenix.android.zebraenglish.account

import com.zebra.android.login.otp.OtpData

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import unnamed.AppConstants
import unnamed.NetworkTools
import unnamed.ServiceHost

object VerifierApi {

    @JvmField
    val httpConfig: ServiceHost

    /**
     * Runs once, on first access; serviceProvider is set before the config is registered.
     */
    init {
        httpConfig = AppConstants.Builder().apply {
            setupHost()
        }.build().apply {
            serviceProvider = { VerifierService::class.java }
        }
        NetworkTools.getInstance().register(httpConfig)
    }

    /**
     * Starts as null, so callers must handle null.
     */
    @JvmField
    var verifierService: VerifierService? = null

    interface VerifierService {
        /**
         * Form-encoded; Retrofit leaves a null phone out of the body.
         */
        @FormUrlEncoded
        @POST("sms")
        fun getVericode(@Field("phone") phone: String?): Call<OtpData>
    }
}
