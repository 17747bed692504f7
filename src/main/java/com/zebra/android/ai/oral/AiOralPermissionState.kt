/*
 * States for requesting audio and camera permissions, including waiting, denied and cancelled.
 */
package com.zebra.android.ai.oral

enum class AiOralPermissionState {
    INIT,
    AUDIO_DENIED,
    WAITING_AUDIO,
    AUDIO_GRANTED,
    WAITING_CAMERA,
    CAMERA_DENIED,
    ALL_GRANTED,
    CANCEL
}
