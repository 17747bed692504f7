/*
 * Declares the Retrofit service for diagnostics: a lookup of the device's public IP and a probe of
 * arbitrary CDN URLs. Both are built through ServiceFactory against the root URL supplied by the
 * base class.
 */
package com.vallenix.android.zebraenglish.aioral.home.setting.api

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.android.network.api.ServiceGenerator
import com.vallenix.android.zebraenglish.data.IpData

import kotlinx.coroutines.flow.Flow

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

import unnamed.ServiceFactory
import unnamed.ApiResponse

object DiagnoseApi : BaseConanApi<DiagnoseApi.DiagnoseService>() {

    interface DiagnoseService {

        /**
         * The leading slash resolves against the host of the root URL, replacing any path the root
         * URL has.
         */
        @GET("/conan-feedback/android/ip")
        fun getPublicNetworkIp(): Flow<ApiResponse<IpData>>

        @GET
        suspend fun checkCdnResource(@Url url: String): Response<Void>
    }

    override fun createService(rootUrl: String): DiagnoseService {
        val gsonConverterFactory = ServiceGenerator.gsonConverterFactory
        return ServiceFactory.create(rootUrl, null, DiagnoseService::class.java)
    }
}
