/*
 * Keeps the practice-tab visibility for one user identity and drops results that a newer refresh
 * or an identity change has made stale. refresh clears the state, runs the loader, and then
 * publishes a PracticeTabState tagged with the identity it captured at the start. getValidConfig
 * hands that state back only while the current identity still equals it.
 */
package com.vallenix.android.zebraenglish.account.practice

import androidx.annotation.MainThread
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.PracticeTabIdentity
import unnamed.PracticeTabState
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class PracticeTabConfigSession(
    val identityProvider: () -> PracticeTabIdentity,
    private val loader: suspend () -> Boolean
) {
    var generation = 0L
        private set
    internal val mutableState = MutableStateFlow<PracticeTabState?>(null)

    val state: StateFlow<PracticeTabState?> = mutableState.asStateFlow()

    fun getValidConfig(): PracticeTabState? {
        val current = state.value ?: return null
        return current.takeIf { it.identity == identityProvider() }
    }

    @MainThread
    suspend fun refresh(): PracticeTabState {
        val identity = identityProvider()
        // With overlapping refreshes numbered 1 and 2, the first sees 1 != 2 when its load ends
        // and throws, so only the second one publishes.
        val refreshGeneration = ++generation
        // Clearing the state before loading makes readers see null until this refresh publishes.
        mutableState.value = null
        val visible = loader()
        coroutineContext.ensureActive()
        // A newer refresh or an identity change while loading makes this result stale
        if (refreshGeneration != generation || identity != identityProvider()) {
            throw CancellationException("Practice tab identity changed before navigation")
        }
        return PracticeTabState(identity = identity, showPracticeTab = visible)
            .also { mutableState.value = it }
    }
}
