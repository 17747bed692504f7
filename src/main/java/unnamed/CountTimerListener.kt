package unnamed

import com.vallenix.zebra.live.room.ReplayEngineManager
import com.zebra.android.ai.oral.recordreplay.RecordReplayUseCase

/** Gives a replay recording the replay's length as soon as the engine's clock reports it. */
class CountTimerListener(
    private val recordReplayUseCase: RecordReplayUseCase,
) : ReplayEngineManager.OnCountTimerListener {
    override fun onCountTimer(curPos: Long, duration: Long) {
        if (duration > 0) {
            recordReplayUseCase.timeRangeEndFlow.value = duration
        }
    }
}
