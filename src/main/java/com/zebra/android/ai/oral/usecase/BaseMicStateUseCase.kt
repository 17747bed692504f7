/*
 * Holds microphone state as flows: the mic state, a mute flag, the raw volume with its coarse
 * level, and a one-slot stream of voice show/hide events. startTimer polls a caller-supplied
 * volume reading every VOLUME_STEP_DELAY ms and publishes the clamped value and its level.
 * stopTimer cancels polling and zeroes both values. reset does the same and also clears the mute
 * flag and the mic state.
 */
package com.zebra.android.ai.oral.usecase

import com.zebra.android.ai.oral.api.MicState
import com.zebra.android.ai.oral.api.VolumeLevel
import java.util.Timer
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.CoroutineTimerTask
import unnamed.StudentMicStateUseCase

abstract class BaseMicStateUseCase : StudentMicStateUseCase {
    companion object {
        const val VOLUME_STEP_DELAY = 200L
        const val MIC_VOLUME_MAX = 9


        /**
         * Maps "show_voice" to true and "hide_voice" to false. Anything else, null included, maps
         * to null, so onVoiceCommand drops unknown commands.
         */
        fun parseVoiceCommand(id: String?) =  when (id) {
            "show_voice" -> true
            "hide_voice" -> false
            else
            -> null
        }
    }

    private var timerTask: CoroutineTimerTask? = null
    private var timer: Timer? = null


    val micStateMutable: MutableStateFlow<MicState> = MutableStateFlow(MicState.NONE)
    override val micState: StateFlow<MicState> = micStateMutable.asStateFlow()

    val muted: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * It keeps a replay of 1 and one extra buffer slot with DROP_OLDEST, so tryEmit always
     * succeeds and a late collector still gets the newest command.
     */
    override val micEvents: MutableSharedFlow<Boolean> =
        MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST)

    val volumeLevel: MutableStateFlow<VolumeLevel> =
        MutableStateFlow(VolumeLevel.LEVEL_0)
    val volume: MutableStateFlow<Int> = MutableStateFlow(0)

    override val currentVolume: Int
        get() = volume.value

    override fun reset() {
        muted.value = false
        micStateMutable.value = MicState.NONE
        stopTimer()
    }


    override fun stopTimer() {
        timerTask?.cancel()
        timer?.cancel()
        timer = null
        volume.value = 0
        volumeLevel.value = VolumeLevel.LEVEL_0
    }

    override fun startTimer(volume: () -> Int?) {
        // Cancelling first means only one poller ever writes the volume flows.
        stopTimer()

        val timerTask = CoroutineTimerTask {
            // A null reading counts as 0; for example 12 clamps to 9 and -2 to 0.
            val newVolume = (volume() ?: 0).coerceIn(0, MIC_VOLUME_MAX)
            this.volume.value = newVolume

            // For example, 2 gives LEVEL_1, 5 gives LEVEL_2 and 7 gives LEVEL_3.
            val newLevel = when {
                newVolume <= 0 -> VolumeLevel.LEVEL_0
                newVolume <= 3 -> VolumeLevel.LEVEL_1
                newVolume <= 6 -> VolumeLevel.LEVEL_2
                else -> VolumeLevel.LEVEL_3
            }
            this.volumeLevel.value = newLevel
        }
        val timer = Timer()
        // The first poll runs at once, then one runs every 200 ms.
        timer.schedule(timerTask, 0L, VOLUME_STEP_DELAY)
        this.timer = timer
        this.timerTask = timerTask
    }

    override fun onVoiceCommand(cmd: String) {
        parseVoiceCommand(cmd)?.let { micEvents.tryEmit(it) }
    }
}
