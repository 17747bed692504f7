/*
 * Checks for an upgrade in the caller's coroutine scope. When one is needed, it asks the home
 * dialog helper to show the update dialog as forced or optional. The dialog's last callback
 * confirms the upgrade.
 */
package com.vallenix.android.zebraenglish.aioral.home.usecase

import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.dialog.ConflictStrategy
import com.vallenix.android.zebraenglish.dialog.DialogType
import com.zebra.biz.home.support.HomeSupportServiceApi
import com.zebra.service.upgrade.UpgradeServiceApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.HomeTabJobLauncher

class HomeUpgradeUseCase : HomeTabJobLauncher {
    override fun launch(currentTab: HomePageTab, coroutineScope: CoroutineScope): Job {
        return coroutineScope.launch {
            // The check runs inside launch, and the returned Job lets the caller cancel it.
            UpgradeServiceApi.upgradeHelper.checkUpgrade(true).let {
                if (it.needed) {
                    // Forced wins when both hold. If an upgrade is needed but neither isForced nor
                    // isOptional is true, no dialog is shown.
                    if(UpgradeServiceApi.upgradeHelper.isForced()) {
                        doShowUpgradeDialog(true)
                    } else if (UpgradeServiceApi.upgradeHelper.isOptional()) {
                        doShowUpgradeDialog(false)
                    }
                }
            }
        }
    }

    private fun doShowUpgradeDialog(forced: Boolean) {
        // Uses REPLACE, unlike the ABORT of the logout dialogs. It passes the forced flag and the
        // change log under the UpgradeDialog keys.
        HomeSupportServiceApi.homeDialogHelper.requestShow(
            DialogType.UPDATE,
            arrayOf(
                "UpgradeDialog.forced" to forced,
                "UpgradeDialog.change_log" to UpgradeServiceApi.upgradeHelper.changeLog()
            ),
            ConflictStrategy.REPLACE,
            {},
            { UpgradeServiceApi.upgradeHelper.confirmUpgrade() }
        )
    }


}
