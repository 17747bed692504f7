package com.zebra.android.ai.oral.replay

import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.data.course.Episode
import com.vallenix.zebra.live.engine.IReplayControllerCallback
import com.vallenix.zebra.live.engine.ReplayControlCallbackAdapter
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.zebra.android.ai.oral.AiOralError
import com.zebra.android.ai.oral.data.AiOralRetryReason
import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.data.ClientParams
import com.zebra.android.ai.oral.replay.api.AiOralReplayApi
import com.zebra.android.ai.oral.replay.model.NewEpisodeReplayInfo
import com.zebra.android.ai.oral.repo.RoomInitializeRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.AiOralRoomSource
import unnamed.ApiResponse
import unnamed.CommonViewModel
import unnamed.EpisodeReplayListener
import unnamed.LogTag
import unnamed.NetResult

/**
 * The class replay's state: the room's config, its replay room (the class), its replay info and the
 * replay's recorded user data (its chunks) are fetched for the room id; the loading bar goes 0, 30,
 * 60, then on to 100 as the chunks come in.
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

    /** True once the replay's modules are set up and it plays. */
    val moduleReadyState = MutableStateFlow(false)

    /** The downloader of the replay's recorded user data, once its replay info is in. */
    val chunkDownloader: AiOralReplayChunkDownloader?
        get() = repository.downloader

    /** The replay's room as its modules read it, and the user data the replay engine hands on. */
    val requestState = RequestState()

    inner class RequestState : AiOralRoomSource, EpisodeReplayListener {
        private val roomIdState = MutableStateFlow<Int?>(replayParams.roomId)
        private val userData = MutableSharedFlow<IUserData>(extraBufferCapacity = Int.MAX_VALUE)

        /** The replay engine's callback: the recorded user data, as the replay reaches it. */
        val replayEngineCallback: IReplayControllerCallback = object : ReplayControlCallbackAdapter() {
            override fun onUserData(userData: IUserData) {
                this@RequestState.userData.tryEmit(userData)
            }

            /** After a seek: the room's state at the position, handed on in order. */
            override fun onSimulatedRoom(userDataList: List<IUserData>) {
                userDataList.forEach { this@RequestState.userData.tryEmit(it) }
            }
        }

        fun episodeReplayInfo(): StateFlow<NewEpisodeReplayInfo?> = this@AiOralReplayViewModel.replayInfo

        override fun resolveUrl(key: String?, url: String?): String? = url

        override fun isSegmentReady(key: String?): Boolean = true

        override fun getRoomConfig(): StateFlow<AiOralRoom?> = this@AiOralReplayViewModel.room

        override fun getRoom(): StateFlow<Episode?> = episode

        override fun getReplayInfo(): StateFlow<NewEpisodeReplayInfo?> = this@AiOralReplayViewModel.replayInfo

        override fun getClientParams(): ClientParams? = null

        override fun getRoomId(): StateFlow<Int?> = roomIdState

        override fun d(): SharedFlow<IUserData> = userData

        /** The replay has only this student's room: all of its user data counts. */
        override fun getUserDataFlags(): Flow<Pair<IUserData, Boolean>> = userData.map { it to true }
    }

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
        // The replay's recorded user data: its chunks come in before it plays.
        val downloader = AiOralReplayChunkDownloader(repository.downloaderWrapper, vo)
        repository.downloader = downloader
        if (!downloader.loadAll { done, count -> loadingProgress.value = 60 + 40 * done / count }) {
            throw AiOralRetryReason.FetchRoomConfigFailed(REPLAY_CHUNK, IllegalStateException("a replay chunk of room $roomId did not come"))
        }
        loadingProgress.value = 100
    }

    companion object {
        val ROOM_CONFIG = AiOralError("roomConfig")
        val REPLAY_ROOM = AiOralError("replayRoom")
        val REPLAY_INFO = AiOralError("replayInfo")
        val REPLAY_CHUNK = AiOralError("replayChunk")
    }
}

/** What the replay is started with: the room, its mission, and whether to play the original recording. */
data class AiOralReplayActivityParams(val roomId: Int, val oralMissionId: Long, val original: Boolean)
