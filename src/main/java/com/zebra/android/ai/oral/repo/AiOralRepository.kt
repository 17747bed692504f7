package com.zebra.android.ai.oral.repo

import com.zebra.android.ai.oral.data.AiOralRoom
import unnamed.ApiResponse
import unnamed.BizLoggable

/**
 * The room data of one class mode, as the room's initialisation reads it: [roomApi] fetches the
 * room config of a position (the mode's room id).
 */
interface AiOralRepository : BizLoggable {
    val roomApi: RoomApi

    interface RoomApi {
        suspend fun fetchRoom(position: Int, isRetry: Boolean): ApiResponse<AiOralRoom>
    }
}
