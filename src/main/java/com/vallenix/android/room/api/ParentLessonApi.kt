/*
 * Declares a Retrofit POST endpoint that books an appointment for a user in a sky room and returns
 * the server reply as a Flow of ApiResponse.
 */
package com.vallenix.android.room.api

import com.vallenix.android.room.data.RoomAppointmentResult
import kotlinx.coroutines.flow.Flow
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.ApiResponse

interface ParentLessonApi {

    interface ParrentLessonService {
        /**
         * Both path segments are filled from the method arguments, and the request has no body.
         */
        @POST("/conan-rock-sky-episode/web/android/user-room/users/{userId}/skyrooms/{skyroomId}/appointment")
        fun postParentAppointment(
            @Path("userId") userId: Long,
            @Path("skyroomId") skyroomId: Int,
        ): Flow<ApiResponse<RoomAppointmentResult>>
    }
}
