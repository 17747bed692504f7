/*
 * Defines the endpoint that uploads a user's time zone, with the service built for a root URL
 * through ServiceFactory, as in MainProfileApi.
 */
package com.zebra.android.service.account.config

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.android.network.api.ServiceGenerator
import com.vallenix.android.zebraenglish.account.timezone.UseTimeZone
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.ApiResponse
import unnamed.ServiceFactory

object MainTimeZoneApi : BaseConanApi<MainTimeZoneApi.TimeZoneService>() {

    override fun createService(rootUrl: String): TimeZoneService {
        return ServiceFactory.create(
            rootUrl,
            null,
            TimeZoneService::class.java
        )
    }

    interface TimeZoneService {
        /**
         * Although it uploads data, this call is a GET. userId fills the {userId} path segment,
         * and the offset and id are sent as query parameters. It must be called from a coroutine,
         * and Retrofit leaves a null timezoneId out of the query.
         */
        @GET("/conan-english-profile/android/users/{userId}/upload-timezone")
        suspend fun uploadTimeZone(@Path("userId") userId: String,
                                   @Query("timeZoneOffset") timeZoneOffset: String,
                                   @Query("timezoneId") timezoneId: String?,
        ): ApiResponse<UseTimeZone>?
    }

}
