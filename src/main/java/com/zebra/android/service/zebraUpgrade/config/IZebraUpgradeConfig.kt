/*
 * Declares the routed contract the upgrade flow reads: a Potter install-failure toast flag, an
 * optional download progress view, the upgrade dialog fragment class and the upgrade type.
 */
package com.zebra.android.service.zebraUpgrade.config

import com.vallenix.android.arouter.ZConfig
import com.vallenix.android.zebraenglish.dialog.BaseHomeDialogFragment
import com.vallenix.android.zebraenglish.util.AppUpgradeType
import unnamed.LoadingView

interface IZebraUpgradeConfig : ZConfig {

    companion object {
        const val PATH = "/IZebraUpgradeConfig/IZebraUpgradeConfig"
    }

    val showToastWhenInstalledFailedOnPotter: Boolean

    val downloadAppProgressDialog: LoadingView?
    val upgradeDialogClass: Class<out BaseHomeDialogFragment>
    val appUpgradeType: AppUpgradeType
}
