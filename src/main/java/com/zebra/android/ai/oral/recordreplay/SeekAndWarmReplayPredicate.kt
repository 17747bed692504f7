/*
 * A suspending predicate that is true exactly when its input is false.
 */
package com.zebra.android.ai.oral.recordreplay

internal val seekAndWarmReplayPredicate: suspend (Boolean) -> Boolean = { !it }
