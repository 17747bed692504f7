package com.zebra.android.ai.oral.replay

import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.data.course.Episode
import com.zebra.android.ai.oral.AiOralError
import com.zebra.android.ai.oral.data.AiOralRetryReason
import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.replay.api.AiOralReplayApi
import com.zebra.android.ai.oral.replay.model.NewEpisodeReplayInfo
import com.zebra.android.ai.oral.repo.RoomInitializeRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.ApiResponse
import unnamed.CommonViewModel
import unnamed.LogTag
import unnamed.NetResult

/**
 * The class replay's state: the room's config, its replay room (the class) and its replay info are
 * fetched for the room id; the loading bar goes 0, 30, 60, 100 as they come in.
 */
class AiOralReplayViewModel(val replayParams: AiOralReplayActivityParams) : CommonViewModel() {

    private val repository = RoomInitializeRepository(LogTag("AiOralReplayViewModel"), replayParams.oralMissionId)

    val room = MutableStateFlow<AiOralRoom?>(null)
    val episode = MutableStateFlow<Episode?>(null)
    val replayInfo = MutableStateFlow<NewEpisodeReplayInfo?>(null)

    /** The loading progress, 0 to 100. */
    val loadingProgress = MutableStateFlow(0)

    /** One result for each load: success once all three are in, else the retry reason. */
    val roomResult = MutableSharedFlow<Result<Unit>>(replay = 1)

    fun load() {
        viewModelScope.launch { roomResult.emit(runCatching { loadReplay() }) }
    }

    private suspend fun loadReplay() {
        val roomId = replayParams.roomId
        loadingProgress.value = 0
        room.value = when (val result = repository.fetchRoomConfig(roomId, false)) {
            is NetResult.Success -> result.data
            is NetResult.Failure -> throw AiOralRetryReason.FetchRoomConfigFailed(ROOM_CONFIG, result.exception)
        }
        loadingProgress.value = 30
        episode.value = when (val result = repository.fetchReplayRoom(roomId, false)) {
            is NetResult.Success -> result.data
            is NetResult.Failure -> throw AiOralRetryReason.FetchRoomConfigFailed(REPLAY_ROOM, result.exception)
        }
        loadingProgress.value = 60
        val info = when (val response = AiOralReplayApi.client.service.getReplayInfo(roomId, replayParams.original).first()) {
            is ApiResponse.Success -> response.value
            is ApiResponse.Failure -> throw AiOralRetryReason.FetchRoomConfigFailed(REPLAY_INFO, response.exception)
            null -> null
        }
        val vo = info?.liveReplayInfoVO
            ?: throw AiOralRetryReason.FetchRoomConfigFailed(REPLAY_INFO, IllegalStateException("no replay for room $roomId"))
        replayInfo.value = NewEpisodeReplayInfo(info.clean, info.cleanList, vo, info.startTime)
        loadingProgress.value = 100
    }

    companion object {
        val ROOM_CONFIG = AiOralError("roomConfig")
        val REPLAY_ROOM = AiOralError("replayRoom")
        val REPLAY_INFO = AiOralError("replayInfo")
    }
}

/** What the replay is started with: the room, its mission, and whether to play the original recording. */
data class AiOralReplayActivityParams(val roomId: Int, val oralMissionId: Long, val original: Boolean)
