/*
 * Declares the HTTP endpoints that load replay rooms and replay information by room id, and builds
 * their Retrofit service from a root URL through NetResult.createService. Room lookups suspend and
 * return NetResult<Episode>. Replay-info calls return a Flow of a nullable ApiResponse wrapping a
 * nullable NewEpisodeReplayInfoNetworkVO.
 */
package com.zebra.android.ai.oral.replay.api

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.zebra.live.common.data.course.Episode
import com.zebra.android.ai.oral.replay.model.NewEpisodeReplayInfoNetworkVO
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.ApiResponse
import unnamed.NetResult

object AiOralReplayApi : BaseConanApi<AiOralReplayApi.AiOralReplayService>() {
    override fun createService(rootUrl: String): AiOralReplayService {
        return NetResult.createService(rootUrl, AiOralReplayService::class.java)
    }

    interface AiOralReplayService {

        /**
         * roomId fills the {roomId} path segment; the aiOral route below differs only in its path.
         */
        @GET("/conan-sky-room/android/replay/liveRooms/{roomId}")
        suspend fun getReplayRoom(@Path("roomId") roomId: Int): NetResult<Episode>

        @GET("/conan-sky-room/android/replay/aiOral/liveRooms/{roomId}")
        suspend fun getMonitorReplayRoom(@Path("roomId") roomId: Int): NetResult<Episode>

        /**
         * This is not a suspend function: the request is exposed as a Flow, and original is sent
         * as a query flag.
         */
        @GET("/conan-ai-oral/android/live/room/liveReplayInfo")
        fun getReplayInfo(@Query("roomId") roomId: Int, @Query("original") original: Boolean): Flow<ApiResponse<NewEpisodeReplayInfoNetworkVO?>?>

        @GET("/conan-ai-oral/android/live/room/monitorLiveReplayInfo")
        fun getMonitorReplayInfo(@Query("roomId") roomId: Int): Flow<ApiResponse<NewEpisodeReplayInfoNetworkVO?>?>

        /**
         * This route is served under a separate path prefix and needs a businessId alongside the
         * roomId.
         */
        @GET("/conan-learndata-oral/android/liveReplayInfo")
        fun getRecordMonitorReplayInfo(
            @Query("roomId") roomId: Int,
            @Query("businessId") businessId: String
        ): Flow<ApiResponse<NewEpisodeReplayInfoNetworkVO?>?>
    }

}
