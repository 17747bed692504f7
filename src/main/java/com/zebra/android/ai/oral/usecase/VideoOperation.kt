package com.zebra.android.ai.oral.usecase

/**
 * What the room's video player is told to do, in the order the room's instructions ask for it
 * (PlayVideoUseCase emits them, the video module view carries them out).
 */
sealed class VideoOperation {
    data class Load(val url: String?) : VideoOperation()

    data class Seek(val position: Long) : VideoOperation()

    object Play : VideoOperation()

    object Pause : VideoOperation()

    object Destroy : VideoOperation()
}
