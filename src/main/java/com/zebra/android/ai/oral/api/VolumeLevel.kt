package com.zebra.android.ai.oral.api

/** A microphone volume of 0..9 in four steps: 0 is LEVEL_0, 1-3 LEVEL_1, 4-6 LEVEL_2, 7-9 LEVEL_3. */
enum class VolumeLevel {
    LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3
}
