package com.zebra.android.ai.oral.usecase

import kotlinx.coroutines.CoroutineScope

/**
 * The live room's network condition, for the recording and recognition use case; its work runs
 * on [coroutineScope].
 */
class NetworkConditionUseCase(val coroutineScope: CoroutineScope)
