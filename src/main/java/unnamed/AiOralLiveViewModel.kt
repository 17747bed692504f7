package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.data.course.Episode
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.zebra.android.ai.oral.AiOralError
import com.zebra.android.ai.oral.AiOralLiveNewFrogHelper
import com.zebra.android.ai.oral.data.AiOralRetryReason
import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.data.ClientParams
import com.zebra.android.ai.oral.data.CreateRoomResult
import com.zebra.android.ai.oral.replay.model.NewEpisodeReplayInfo
import com.zebra.android.ai.oral.repo.RoomInitializeRepository
import com.zebra.android.ai.oral.repo.awaitResources
import com.zebra.android.ai.oral.usecase.engine.EngineLiveUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The live class room's state: each connect creates the mission's room, fetches its config and its
 * class and downloads its resources, filling the loading bar; then the room's engine starts on the
 * room it describes (the view model is the engine's room source and user data).
 */
class AiOralLiveViewModel(private val oralMissionId: Long) : ViewModel(), AiOralRoomSource, EpisodeReplayListener {

    private val repository = RoomInitializeRepository(LogTag("AiOralLiveViewModel"), oralMissionId)

    val requestState = RequestState()

    /** The loading progress, 0 to 100. */
    val loadingProgress = MutableStateFlow(0)

    /** One result for each connect: success once the resources are in, else the retry reason. */
    val roomResult = MutableSharedFlow<Result<Unit>>(replay = 1)

    val connector = Connector()

    val liveEngine = EngineLiveUseCase()

    private val replayInfo = MutableStateFlow<NewEpisodeReplayInfo?>(null)

    class RequestState {
        val roomId = MutableStateFlow<Int?>(null)
        val roomConfig = MutableStateFlow<AiOralRoom?>(null)

        /** The room's class, once fetched. */
        val room = MutableStateFlow<Episode?>(null)
    }

    inner class Connector {
        private var job: Job? = null

        fun connect(scope: CoroutineScope) {
            job?.cancel()
            job = scope.launch { roomResult.emit(runCatching { enterRoom() }) }
        }
    }

    private suspend fun enterRoom() {
        loadingProgress.value = 0
        val created = when (val result = repository.createAiOralLiveRoom()) {
            is NetResult.Success -> result.data
            is NetResult.Failure -> throw AiOralRetryReason.FetchRoomConfigFailed(CREATE_ROOM, result.exception)
        }
        when (created.code) {
            CreateRoomResult.CODE_SUCCESS -> Unit
            CreateRoomResult.CODE_ROOM_FINISHED -> throw AiOralRetryReason.LiveRetryReason.RoomFinished
            CreateRoomResult.CODE_CLIENT_LOW_VERSION ->
                throw AiOralRetryReason.ClientVersionLow(CREATE_ROOM.subError(created.code))
            else -> throw AiOralRetryReason.LiveRetryReason.RoomClosed(CREATE_ROOM.subError(created.code))
        }
        requestState.roomId.value = created.roomId
        AiOralLiveNewFrogHelper.oralMissionId = oralMissionId
        AiOralLiveNewFrogHelper.roomId = created.roomId
        loadingProgress.value = 10
        val room = when (val result = repository.fetchRoomConfig(created.roomId, false)) {
            is NetResult.Success -> result.data
            is NetResult.Failure -> throw AiOralRetryReason.FetchRoomConfigFailed(ROOM_CONFIG, result.exception)
        }
        requestState.roomConfig.value = room
        requestState.room.value = when (val result = repository.fetchLiveRoom(created.roomId)) {
            is NetResult.Success -> result.data
            is NetResult.Failure -> throw AiOralRetryReason.FetchRoomConfigFailed(LIVE_ROOM, result.exception)
        }
        loadingProgress.value = 20
        repository.awaitResources(room, loadingProgress, RESOURCES)
        liveEngine.start(viewModelScope, this, this)
    }

    override fun resolveUrl(key: String?, url: String?): String? = url

    override fun isSegmentReady(key: String?): Boolean = true

    override fun getRoomConfig(): StateFlow<AiOralRoom?> = requestState.roomConfig

    override fun getRoom(): StateFlow<Episode?> = requestState.room

    /** A live room has no replay. */
    override fun getReplayInfo(): StateFlow<NewEpisodeReplayInfo?> = replayInfo

    override fun getClientParams(): ClientParams? = null

    override fun getRoomId(): StateFlow<Int?> = requestState.roomId

    override fun d(): SharedFlow<IUserData> = liveEngine.userData

    /** A live room's user data all counts for the student. */
    override fun getUserDataFlags(): Flow<Pair<IUserData, Boolean>> = liveEngine.userData.map { it to true }

    override fun onCleared() {
        liveEngine.release()
    }

    private companion object {
        val CREATE_ROOM = AiOralError("createRoom")
        val ROOM_CONFIG = AiOralError("roomConfig")
        val LIVE_ROOM = AiOralError("liveRoom")
        val RESOURCES = AiOralError("resources")
    }
}
