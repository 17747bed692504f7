package com.zebra.android.ai.oral.contract

/**
 * The student's camera, as far as the room waits on it: no frame yet ([NONE], also while the
 * camera view is away), or it has delivered frames.
 */
enum class CameraStatus {
    NONE,
    FRAME_RECEIVED,
}
