/*
 * Suspendable mapper returning the inverse of the incoming flag, so true becomes false.
 */
package com.zebra.android.ai.oral.replay.activity

internal class AiOralReplayFlagNegation {
    suspend operator fun invoke(it: Boolean) = !it
}
