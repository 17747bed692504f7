package com.vallenix.android.zebraenglish.activity.portal

import androidx.lifecycle.ViewModel
import com.vallenix.android.zebraenglish.account.practice.PracticeTabConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import unnamed.PracticeIdentity
import unnamed.PracticeTabConfig

/**
 * The lambdas default to PracticeTabConfigManager and can be replaced with other sources.
 */
class WelcomeViewModel(
    val currentIdentity: () -> PracticeIdentity = PracticeTabConfigManager::currentIdentity,
    val refreshConfig: suspend () -> PracticeTabConfig = PracticeTabConfigManager::refresh,
    val requestScope: CoroutineScope? = null,
) : ViewModel() {

    var cachedIdentity: PracticeIdentity? = null
    var pendingConfig: Deferred<PracticeTabConfig>? = null

    /**
     * Each call runs refreshConfig again. Nothing here reuses pendingConfig.
     */
    private suspend fun awaitPracticeTabConfig(): PracticeTabConfig {
        return refreshConfig()
    }

}
