/*
 * Defines the Retrofit service that fetches the supported country and region list. The singleton
 * builds that service for whatever root URL the base class supplies.
 */
package com.vallenix.android.zebraenglish.login.api

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.android.zebraenglish.login.country.data.CountryRegionData
import retrofit2.http.GET
import unnamed.ApiResponse
import unnamed.ServiceFactory

object CountryRegionApi : BaseConanApi<CountryRegionApi.CountryRegionInterface>() {

    override fun createService(rootUrl: String): CountryRegionInterface {
        return ServiceFactory.createService(rootUrl, null, CountryRegionInterface::class.java)
    }

    interface CountryRegionInterface {

        /**
         * The leading slash makes Retrofit resolve this path from the host root, so any path
         * segment in rootUrl is dropped.
         */
        @GET("/accounts/android/international/supported-country-region")
        suspend fun getCountryRegion(): ApiResponse<List<CountryRegionData>>

    }
}
