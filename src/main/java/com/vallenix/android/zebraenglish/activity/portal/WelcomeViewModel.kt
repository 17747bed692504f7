/*
 * Holds the practice-tab identity and config-refresh functions for the welcome screen, along with
 * fields for a cached identity and a pending config request. Both functions default to
 * PracticeTabConfigManager.session, so callers can pass in their own.
 */
package com.vallenix.android.zebraenglish.activity.portal

import androidx.lifecycle.ViewModel
import com.vallenix.android.zebraenglish.account.practice.PracticeTabConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import unnamed.PracticeTabIdentity
import unnamed.PracticeTabState

class WelcomeViewModel(
    val currentIdentity: () -> PracticeTabIdentity = PracticeTabConfigManager.session.identityProvider,
    val refreshConfig: suspend () -> PracticeTabState = PracticeTabConfigManager.session::refresh,
    val requestScope: CoroutineScope? = null,
) : ViewModel() {

    var cachedIdentity: PracticeTabIdentity? = null
    var pendingConfig: Deferred<PracticeTabState>? = null

    /**
     * Each call runs refreshConfig again and suspends until it returns the state.
     */
    private suspend fun awaitPracticeTabConfig(): PracticeTabState {
        return refreshConfig()
    }

}
