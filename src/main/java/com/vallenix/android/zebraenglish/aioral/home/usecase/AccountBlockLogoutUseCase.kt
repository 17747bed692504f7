/*
 * Queues a home dialog when the login block is set, or clears the block at once for a guest. The
 * block stays set until the dialog's last callback runs.
 */
package com.vallenix.android.zebraenglish.aioral.home.usecase

import com.vallenix.android.zebraenglish.dialog.ConflictStrategy
import com.vallenix.android.zebraenglish.dialog.DialogType
import com.zebra.biz.home.support.HomeSupportServiceApi
import com.zebra.service.account.AccountServiceApi
import unnamed.BlockLogoutHandler

/** Shows the account-block logout dialog; for a guest user the block state is cleared directly. */
class AccountBlockLogoutUseCase : BlockLogoutHandler {
    override fun showDialogIfNeeded() {
        if (AccountServiceApi.loginBlockHelper.isBlocked()) {
            if (!AccountServiceApi.userLogic.isGuest()) {
                // The first callback is empty, so only the last one clears the block. ABORT is the
                // conflict strategy, as in the MQTT logout dialog.
                HomeSupportServiceApi.homeDialogHelper.requestShow(DialogType.AccountBlockLogout, emptyArray<Pair<String, Any>>(), ConflictStrategy.ABORT, {}, {
                    AccountServiceApi.loginBlockHelper.clearBlock()
                })
            } else {
                AccountServiceApi.loginBlockHelper.clearBlock()
            }
        }
    }
}
