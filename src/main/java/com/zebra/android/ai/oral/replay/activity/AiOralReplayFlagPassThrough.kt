/*
 * Suspendable mapper returning the incoming flag unchanged, so true stays true and false stays
 * false.
 */
package com.zebra.android.ai.oral.replay.activity

internal class AiOralReplayFlagPassThrough {
    suspend operator fun invoke(it: Boolean) = it
}
