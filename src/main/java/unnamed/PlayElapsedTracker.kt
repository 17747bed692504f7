package unnamed

import com.zebra.android.ai.oral.usecase.PlayVideoUseCase

/**
 * When the live video use case's video started playing, for the elapsed time its completion
 * reports (what that use case reads: [startTimeMs], 0 until a start is recorded, and
 * [useCase]).
 */
class PlayElapsedTracker(val useCase: PlayVideoUseCase) {
    var startTimeMs: Long = 0L
}
