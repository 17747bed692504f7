package com.zebra.android.ai.oral.usecase.engine

/**
 * The callbacks that the live engine (AiOralLiveEngine.getCallbacks) hands out. No caller uses a
 * member of them yet.
 */
interface EngineLiveUseCaseCallbacks
