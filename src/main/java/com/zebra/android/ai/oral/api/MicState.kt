package com.zebra.android.ai.oral.api

/**
 * The state of a room member's microphone as the mic-state use cases keep it. It names only NONE
 * (no state yet, also after a reset).
 */
enum class MicState {
    NONE
}
