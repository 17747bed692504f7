/*
 * Defines the Retrofit endpoints that read and write the user profile and turns them into a
 * service for a given root URL. createService passes the interface and root URL to ServiceFactory,
 * and AccountConfig reads MainProfileApi.service as its ProfileApi.
 */
package com.zebra.android.service.account.config

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.android.network.api.ServiceGenerator
import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.account.data.Profile
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import unnamed.ApiResponse
import unnamed.ProfileApi
import unnamed.ServiceFactory

object MainProfileApi : BaseConanApi<MainProfileApi.ProfileService>() {

    override fun createService(rootUrl: String): ProfileService {
        return ServiceFactory.create(rootUrl, null,
            ProfileService::class.java)
    }

    interface ProfileService : ProfileApi {
        /**
         * getProfile and getUserProfile use the same GET path, but the first adds query
         * parameters, for example ?needAutoGenerate=true&fromUserId=42.
         */
        @GET("/conan-english-profile/android/chinese/profiles")
        override fun getProfile(
            @Query("needAutoGenerate")needAutoGenerate: Boolean,
            @Query("fromUserId") fromUserId: String
        ): Call<Profile>

        @GET("/conan-english-profile/android/chinese/profiles")
        override fun getUserProfile(): Call<Profile>

        /**
         * Without override, this method is not part of ProfileApi and is reachable only through
         * ProfileService. It returns a Call the caller must execute.
         */
        @PUT("/conan-english-profile/android/chinese/profiles")
        fun putUserProfile(
            @Body profile: Profile?,
            @Query("needAutoGenerate") needAutoGenerate: Boolean
        ): Call<Result<Profile>>

        /**
         * Sends the same PUT but returns a Flow of ApiResponse instead of a Call, so the result is
         * read by collecting the flow.
         */
        @PUT("/conan-english-profile/android/chinese/profiles")
        override fun putUserProfile2(
            @Body profile: Profile?,
            @Query("needAutoGenerate")needAutoGenerate: Boolean): Flow<ApiResponse<Result<Profile>>>
    }
}
