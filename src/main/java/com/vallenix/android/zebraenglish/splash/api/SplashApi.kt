/*
 * Declares the Retrofit endpoints that fetch lists of splash resources from four backend paths and
 * download splash media, each returning a Flow of ApiResponse; createService binds the Service
 * interface to a root URL through ServiceFactory.
 */
package com.vallenix.android.zebraenglish.splash.api

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.android.zebraenglish.splash.data.Splash
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import unnamed.ApiResponse
import unnamed.ServiceFactory

object SplashApi : BaseConanApi<SplashApi.Service>() {

    /** This API, under the name its callers use. */
    @JvmField
    val instance: SplashApi = this

    interface Service {
        @GET("/conan-commerce-resource/android/resource/splash")
        fun getSplash(@Query("sizeRatio") ratio: String?): Flow<ApiResponse<List<Splash>>>

        @GET("/conan-growth-resource-web/api/resource/splash")
        fun getAiOralSplash(
            @Query("sizeRatio") ratio: String?,
            @Query("resourceType") resourceType: Int
        ): Flow<ApiResponse<List<Splash>>>

        @GET("/eva-app-config/android/configs/resource/splash")
        fun getEvaSplash(@Query("sizeRatio") ratio: String?): Flow<ApiResponse<List<Splash>>>

        @GET("/conan-commerce-resource-web/android/oversea-pedia/previous-splash-resources")
        fun getPediaOverseaSplash(@Query("sizeRatio") ratio: String?): Flow<ApiResponse<List<Splash>>>

        @GET
        fun download(@Url url: String): Flow<ApiResponse<ResponseBody>>
    }

    override fun createService(rootUrl: String): Service {
        return ServiceFactory.createService(rootUrl, null, Service::class.java)
    }
}
