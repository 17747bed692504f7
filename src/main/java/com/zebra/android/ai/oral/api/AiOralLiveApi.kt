package com.zebra.android.ai.oral.api

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.zebra.live.common.data.course.Episode
import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.data.CreateRoomResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.AppInfo
import unnamed.NetResult

/** The AI-oral live class's room requests: create a room for a mission, its config, its live room. */
object AiOralLiveApi : BaseConanApi<AiOralLiveApi.AiOralLiveService>() {

    override fun createService(rootUrl: String): AiOralLiveService =
        NetResult.createService(rootUrl, AiOralLiveService::class.java)

    /** The client version and platform that the room config is asked for. */
    val appVersionKey = lazy { AppInfo.getPackageInfo()?.versionName.orEmpty() }
    val platformKey = lazy { "android" }

    interface AiOralLiveService {

        /** Body: {"oralMissionId": id}; the answer's data is the new room's id. */
        @POST("/conan-ai-oral/android/live/room/create-by-mission")
        suspend fun createAiOralLiveRoomByMission(@Body body: RequestBody): NetResult<CreateRoomResult>

        @GET("/conan-ai-oral/android/live/room/config")
        suspend fun getAiOralLiveRoomConfig(
            @Query("roomId") roomId: Int,
            @Query("isEvent") isEvent: Boolean,
            @Query("appVersion") appVersion: String,
            @Query("platform") platform: String,
            @Query("deviceInfo") deviceInfo: String,
        ): NetResult<AiOralRoom>

        @GET("/conan-sky-room/android/liveRooms/{roomId}")
        suspend fun getAiOralLiveRoom(@Path("roomId") roomId: Int): NetResult<Episode>
    }
}
