package com.zebra.android.ai.oral.recordreplay.model

/** What a replay recording captures: the whole screen, the web app only, or both. */
enum class RecordAreaType {
    FULL_SCREEN,
    WEBAPP,
    FULL_SCREEN_AND_WEBAPP,
}
