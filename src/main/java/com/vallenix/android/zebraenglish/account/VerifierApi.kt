package com.vallenix.android.zebraenglish.account

import com.zebra.android.login.otp.OtpData

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import com.vallenix.android.network.api.ServiceGenerator
import unnamed.AppConstants
import unnamed.NetworkTools
import unnamed.ParcelFactory
import unnamed.ServiceHost

object VerifierApi {

    /**
     * Set for the current host once the config below is registered (on first access
     * of this object); declared first, so that its initial null comes before that.
     */
    @JvmField
    var verifierService: VerifierService? = null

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
            // The service is made again for the current host whenever the host setting changes.
            onHostChange = ParcelFactory {
                verifierService = ServiceGenerator.DefaultHolder.defaultGenerator
                    .createRetrofit("https://" + currentSet().resolve(AppConstants.HOST_CONAN) + "/accounts/android/", null)
                    .create(VerifierService::class.java)
            }
        }
        NetworkTools.getInstance().register(httpConfig)
    }


    interface VerifierService {
        /**
         * Form-encoded; Retrofit leaves a null phone out of the body.
         */
        @FormUrlEncoded
        @POST("sms")
        fun getVericode(@Field("phone") phone: String?): Call<OtpData>
    }
}
