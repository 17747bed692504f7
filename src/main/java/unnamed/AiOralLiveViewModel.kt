package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.data.course.Episode
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.data.ClientParams
import com.zebra.android.ai.oral.replay.model.NewEpisodeReplayInfo
import com.zebra.android.ai.oral.repo.RoomInitializeRepository
import com.zebra.android.ai.oral.repo.enterMissionRoom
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

    /** Its microphone and camera start off; the room turns them on once the class is open. */
    val liveEngine = EngineLiveUseCase(switchedOn = false)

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
        repository.enterMissionRoom(oralMissionId, loadingProgress, requestState.roomId, requestState.roomConfig, requestState.room)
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
}
