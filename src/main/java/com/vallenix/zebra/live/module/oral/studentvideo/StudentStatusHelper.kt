package com.vallenix.zebra.live.module.oral.studentvideo

/**
 * The student video's status codes.
 */
object StudentStatusHelper {
    const val STATUS_LOADING = 100
    const val STATUS_PLAYING = 101
    const val STATUS_ABSENT = 109

    /**
     * Whether the student's stream is away, so that there is nothing to play.
     */
    fun isStreamErrorStatus(status: Int): Boolean = status == STATUS_ABSENT
}
