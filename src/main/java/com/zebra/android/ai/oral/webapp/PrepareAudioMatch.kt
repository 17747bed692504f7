/*
 * A flow predicate that matches only the given player id; a null id never matches.
 */
package com.zebra.android.ai.oral.webapp

class PrepareAudioMatch(private val playerId: Long?) : suspend (Long) -> Boolean {
    override suspend fun invoke(value: Long): Boolean {
        return playerId != null && value == playerId
    }
}
