package com.zebra.android.ai.oral.recordreplay

/**
 * Checks if class start time is loaded and available.
 * 
 * @param it Class start time value or null
 * @return true if class start time is loaded
 */
internal suspend fun classStartTimeCheck(it: Long?) = it != null
