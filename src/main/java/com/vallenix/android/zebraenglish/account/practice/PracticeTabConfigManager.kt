/*
 * Holds one shared session whose identity is the current user's id and session key, read fresh on
 * every call. Its loader is the load method of a single default PracticeTabConfigUseCase, created
 * when this object initializes.
 */
package com.vallenix.android.zebraenglish.account.practice

import com.zebra.service.account.AccountServiceApi
import unnamed.PracticeTabIdentity

object PracticeTabConfigManager {
    val session = PracticeTabConfigSession(
        identityProvider = { currentIdentity() },
        loader = PracticeTabConfigUseCase()::load
    )

    private fun currentIdentity(): PracticeTabIdentity {
        return PracticeTabIdentity(
            AccountServiceApi.getUserLogic().getUserId(),
            AccountServiceApi.getUserLogic().getSessionKey()
        )
    }
}
