package unnamed

import com.zebra.android.ai.oral.api.MicState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The student's microphone in an AI-oral room, as the room's views read it: its state, the show/hide
 * commands of the voice indicator, and the volume that a timer polls.
 */
interface StudentMicStateUseCase {
    val micState: StateFlow<MicState>

    /** true shows the voice indicator, false hides it. */
    val micEvents: SharedFlow<Boolean>

    val currentVolume: Int

    /** Polls [volume] until [stopTimer]. */
    fun startTimer(volume: () -> Int?)

    fun stopTimer()

    /** Unmutes, sets the state back to NONE and stops the timer. */
    fun reset()

    /** A voice command of the room ("show_voice", "hide_voice"). */
    fun onVoiceCommand(cmd: String)
}
