package com.zebra.android.ai.oral.presenter

/** Which room the presenter holder serves: a live class room or a replay. */
enum class AiOralLiveEngineMode {
    ROOM_LIVE,
    REPLAY,
}
