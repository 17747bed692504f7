package com.zebra.android.ai.oral.recordreplay

/**
 * Checks if replay duration is available.
 * 
 * @param it Replay duration or null
 * @return true if replay duration is available
 */
internal suspend fun replayDurationCheck(it: Long?) = (it != null)
