package com.zebra.android.ai.oral.usecase.walkthrough

/** The room's walkthrough as the presenter holder keeps it, live or replay. */
interface WalkthroughUseCase
