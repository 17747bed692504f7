package com.zebra.android.ai.oral.activity

import com.zebra.android.ai.oral.data.EngineConnectionStatus

/**
 * 将标志与[EngineConnectionStatus]组合为一对
 */
suspend fun pairWithStatus(flag: Boolean, status: EngineConnectionStatus) = flag to status
