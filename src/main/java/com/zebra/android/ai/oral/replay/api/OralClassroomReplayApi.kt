/*
 * Declares the oral-classroom replay-info endpoints and creates their Retrofit service from a root
 * URL through ServiceFactory.createService, passing null as its second argument.
 */
package com.zebra.android.ai.oral.replay.api

import com.vallenix.android.network.api.BaseConanApi
import com.zebra.android.ai.oral.replay.model.NewEpisodeReplayInfoNetworkVO
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import unnamed.ApiResponse
import unnamed.ServiceFactory

object OralClassroomReplayApi: BaseConanApi<OralClassroomReplayApi.OralClassroomReplayService>() {

    interface OralClassroomReplayService {

        /**
         * Every key and value in queryParams is added as its own query parameter next to roomId,
         * so callers choose the extra query pairs.
         */
        @GET("/conan-oral-classroom/android/live/room/liveReplayInfo")
        fun getReplayInfo(@Query("roomId") roomId: Int,
                                       @QueryMap queryParams: Map<String, String>
        ): Flow<ApiResponse<NewEpisodeReplayInfoNetworkVO?>?>

        /**
         * Uses the same path as getReplayInfo, but sends businessId as a fixed query parameter
         * instead of a map.
         */
        @GET("/conan-oral-classroom/android/live/room/liveReplayInfo")
        fun getCommonMonitorReplayInfo(
            @Query("roomId") roomId: Int,
            @Query("businessId") businessId: String
        ): Flow<ApiResponse<NewEpisodeReplayInfoNetworkVO?>?>
    }

    override fun createService(rootUrl: String): OralClassroomReplayService {
        return ServiceFactory.createService(rootUrl, null, OralClassroomReplayService::class.java)
    }

}
