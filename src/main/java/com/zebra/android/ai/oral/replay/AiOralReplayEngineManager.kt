package com.zebra.android.ai.oral.replay

import androidx.lifecycle.LifecycleOwner
import com.vallenix.zebra.live.room.ReplayEngineManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The AI-oral class replay's engine: the room replay engine ([ReplayEngineManager]) that also says
 * where each seek goes ([timestamps], starting at 0 once prepared), its [speed], and whether the replay is
 * prepared at its position ([prepared]: false from a seek's start until the room and the media are
 * there again). It plays the replay's recorded user data ([chunkDownloader]'s chunks): once prepared
 * and after each seek the room is rebuilt at the position (the state at its chunk's start and what
 * was recorded after it, up to the position), and as the clock goes on each user data reaches the
 * room at its time.
 */
class AiOralReplayEngineManager : ReplayEngineManager() {

    private val preparedState = MutableStateFlow(false)
    private val timestampFlow = MutableSharedFlow<Long>(replay = 1, extraBufferCapacity = 16)
    private val seekStartFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 16)

    private val speedState = MutableStateFlow(1f)

    val prepared: StateFlow<Boolean> = preparedState.asStateFlow()
    val speed: StateFlow<Float> = speedState.asStateFlow()
    val timestamps: SharedFlow<Long> = timestampFlow.asSharedFlow()

    /** The replay's user-data chunks; without them the room gets no recorded user data. */
    var chunkDownloader: AiOralReplayChunkDownloader? = null

    private val scope = MainScope()
    private var rebuild: Job? = null

    /** The position up to which the recorded user data has reached the room; -1 while the room is rebuilt. */
    private var dispatchedUntil = -1L

    init {
        addCountTimerListener { curPos, _ -> dispatchUntil(curPos) }
    }

    /** One each time a seek starts. */
    val seekStarts: SharedFlow<Unit> = seekStartFlow.asSharedFlow()

    /** Prepares the replay of the given length at its start, paused. */
    fun prepare(durationInMs: Long) {
        setDurationInMs(durationInMs)
        timestampFlow.tryEmit(0)
        preparedState.value = true
        rebuildRoomAt(0) {}
    }

    override fun setReplaySpeed(speed: Float) {
        super.setReplaySpeed(speed)
        speedState.value = speed
    }

    override fun onSeek(positionInMs: Long) {
        rebuild?.cancel()
        dispatchedUntil = -1
        preparedState.value = false
        timestampFlow.tryEmit(positionInMs)
        seekStartFlow.tryEmit(Unit)
    }

    override fun onSeekCompleted(positionInMs: Long) {
        rebuildRoomAt(positionInMs) { preparedState.value = true }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        scope.cancel()
    }

    /** Hands the room its state at the position once the position's chunk is in, then [done]. */
    private fun rebuildRoomAt(positionInMs: Long, done: () -> Unit) {
        rebuild?.cancel()
        val downloader = chunkDownloader ?: return done()
        rebuild = scope.launch {
            val chunk = downloader.load(downloader.chunkIndexAt(positionInMs))?.await()
            dispatchSimulatedRoom(chunk?.let { listOfNotNull(it.head) + it.userData.filter { (npt, _) -> npt <= positionInMs }.map { it.second } }.orEmpty())
            dispatchedUntil = positionInMs
            done()
        }
    }

    /** Hands the room the user data recorded up to the position that it has not had yet, as far as its chunks are in. */
    private fun dispatchUntil(positionInMs: Long) {
        val downloader = chunkDownloader ?: return
        if (dispatchedUntil < 0) {
            return
        }
        val last = downloader.chunkIndexAt(positionInMs)
        for (index in maxOf(0, downloader.chunkIndexAt(dispatchedUntil))..last) {
            val chunk = downloader.loaded(index) ?: return
            chunk.userData.filter { (npt, _) -> npt > dispatchedUntil && npt <= positionInMs }.forEach { dispatchUserData(it.second) }
            dispatchedUntil = if (index < last) downloader.chunkStart(index + 1) - 1 else positionInMs
        }
        // The next chunk comes in before the clock reaches it.
        downloader.load(last + 1)
    }
}
