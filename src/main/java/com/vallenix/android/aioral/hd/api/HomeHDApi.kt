/*
 * Provides the HD home banner endpoint as a Retrofit service built by ServiceFactory for the root
 * URL BaseConanApi supplies; callers collect the Flow to get a wrapped list of top banners.
 */
package com.vallenix.android.aioral.hd.api

import androidx.compose.runtime.internal.StabilityInferred

import com.vallenix.android.aioral.hd.data.HDTopBanner
import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.android.network.data.Result

import kotlinx.coroutines.flow.Flow

import retrofit2.http.GET

import unnamed.ApiResponse
import unnamed.ServiceFactory

@StabilityInferred(parameters = 1)
object HomeHDApi : BaseConanApi<HomeHDApi.HomeHDService>() {

    override fun createService(rootUrl: String): HomeHDService {
        return ServiceFactory.create(rootUrl, null, HomeHDService::class.java)
    }

    interface HomeHDService {
        /**
         * The leading slash makes Retrofit resolve this path from the root URL's host, dropping
         * any path in it.
         */
        @GET("/conan-mission-oral/android/independent/hd/banner-data")
        fun getBannerData(): Flow<ApiResponse<Result<List<HDTopBanner>>>>

    }
}
