package com.zebra.android.ai.oral.contract

/** The student's camera, as far as the room waits on it: it has delivered frames. */
enum class CameraStatus {
    FRAME_RECEIVED,
}
