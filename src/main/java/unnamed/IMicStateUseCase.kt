package unnamed

import com.zebra.android.ai.oral.api.VolumeLevel

/**
 * A room member's mic-state use case, as its volume timer
 * reaches it: [e] takes the volume level that the timer measured.
 */
interface IMicStateUseCase {
    fun e(level: VolumeLevel)
}
