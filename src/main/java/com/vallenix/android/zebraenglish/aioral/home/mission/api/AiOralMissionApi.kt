/*
 * Declares the oral mission home's HTTP endpoints as a Retrofit interface and builds the
 * implementation through the base API class from a root URL. Each endpoint returns a Flow of
 * ApiResponse wrapping a Result. Every path except version-info carries the user id as a path
 * segment.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.api

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.misc.data.MissionTabUnreadInfo
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralRefreshedUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralVersionInfo
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.ApiResponse
import unnamed.ServiceFactory

/**
 * The type argument ties BaseConanApi to the interface below, and createService turns that
 * interface into a working service.
 */
object AiOralMissionApi : BaseConanApi<AiOralMissionApi.AiOralMissionService>() {

    override fun createService(rootUrl: String): AiOralMissionService = ServiceFactory.create(
        rootUrl,
        null,
        AiOralMissionService::class.java
    )
    interface AiOralMissionService {
        @GET("/conan-mission-oral/android/version-info")
        fun getVersionInfo(): Flow<ApiResponse<Result<AiOralVersionInfo>>>

        // Retrofit leaves out a null @Query value, so when cursor is null only firstPage is sent.
        @GET("/conan-mission-oral/android/users/{userId}/independent/phone/learn-data")
        fun getPhoneLearnData(
            @Path("userId") userId: Int,
            @Query("cursor") cursor: String?,
            @Query("firstPage") firstPage: Boolean
        ): Flow<ApiResponse<Result<AiOralLearnData>>>

        // This takes the same parameters as the phone call and returns the same AiOralLearnData
        // shape, but it reads under the hd path.
        @GET("/conan-mission-oral/android/users/{userId}/independent/hd/learn-data")
        fun getHDLearnData(
            @Path("userId") userId: Int,
            @Query("cursor") cursor: String?,
            @Query("firstPage") firstPage: Boolean
        ): Flow<ApiResponse<Result<AiOralLearnData>>>

        // This fetches one unit again. A null unitUniqId drops that parameter from the query.
        @GET("/conan-mission-oral/android/users/{userId}/independent/refresh-unit")
        fun refreshByUnit(
            @Path("userId") userId: Int,
            @Query("unitUniqId") unitUniqId: String?,
            @Query("unitCardType") unitCardType: Int
        ): Flow<ApiResponse<Result<AiOralRefreshedUnit>>>

        // The caller must serialize the body itself. The response data is typed as Any because no
        // field of it is read here.
        @POST("/conan-mission-oral/android/users/{userId}/independent/enter-event")
        fun reportClick(
            @Path("userId") userId: Int,
            @Body body: RequestBody
        ): Flow<ApiResponse<Result<Any>>>

        // This is a POST with no body, using only the user id in the path.
        @POST("/conan-mission-oral/android/users/{userId}/independent/phone/get-learnTab-redPoint")
        fun getMissionTabRedPoint(
            @Path("userId") userId: Int
        ): Flow<ApiResponse<Result<MissionTabUnreadInfo>>>
    }
}
