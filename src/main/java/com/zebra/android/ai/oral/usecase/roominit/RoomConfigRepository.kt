package com.zebra.android.ai.oral.usecase.roominit

import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.repo.AiOralRepository
import com.zebra.android.ai.oral.repo.RoomInitializeRepository
import unnamed.ApiResponse
import unnamed.LogTag
import unnamed.NetResult

/**
 * The room data that the live and replay initialisations read: a room's config by its id (the
 * position), fetched as the agent and replay rooms fetch it.
 */
class RoomConfigRepository(override val bizTag: LogTag) : AiOralRepository {

    override val roomApi = object : AiOralRepository.RoomApi {
        override suspend fun fetchRoom(position: Int, isRetry: Boolean): ApiResponse<AiOralRoom> =
            when (val result = RoomInitializeRepository(bizTag, 0L).fetchRoomConfig(position, isRetry)) {
                is NetResult.Success -> ApiResponse.Success(result.data)
                is NetResult.Failure -> ApiResponse.Error(result.exception)
            }
    }
}
