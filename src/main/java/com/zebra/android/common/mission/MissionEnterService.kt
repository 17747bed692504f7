/*
 * Retrofit endpoints that report a user entering a mission, each returning the response as a Flow.
 */
package com.zebra.android.common.mission

import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.ApiResponse

interface MissionEnterService {

    @POST("/conan-mission/android/users/{userId}/missions/{missionId}/enter-event")
    fun postMissionEnterEvent(
        @Path("userId") userId: Long,
        @Path("missionId") missionId: Int,
    ): Flow<ApiResponse<Unit>>


    /**
     * Unlike the call above, the mission is identified by the UniqIdWrapper sent as the request
     * body, not by a path segment.
     */
    @POST("/conan-mission-oral/android/users/{userId}/userMission/enter-event")
    fun postAiOralMissionEnterEvent(
        @Path("userId") userId: Long,
        @Body uniqIdWrapper: UniqIdWrapper
    ): Flow<ApiResponse<Unit>>
}
