/*
 * Supplies the default upgrade config under the shared route path that ZebraUpgradeConfigManager
 * resolves. Its init does nothing. The Potter flag is computed once at construction, while the
 * other values are getters returning the normal upgrade type, the DownloadAppProgressDialog
 * singleton and the UpgradeDialog class.
 */
package com.zebra.android.service.zebraUpgrade.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.dialog.BaseHomeDialogFragment
import com.vallenix.android.zebraenglish.util.AppUpgradeType
import com.zebra.android.common.util.DeviceUtils
import unnamed.LoadingView

@Route(path = IZebraUpgradeConfig.PATH)
class ZebraUpgradeConfig : IZebraUpgradeConfig {
    override fun init(context: Context?) {

    }

    override val showToastWhenInstalledFailedOnPotter: Boolean = DeviceUtils.isPotterDevice()
    override val appUpgradeType: AppUpgradeType
        get() = AppUpgradeType.Normal
    override val downloadAppProgressDialog: LoadingView?
        get() = DownloadAppProgressDialog
    override val upgradeDialogClass: Class<out BaseHomeDialogFragment>
        get() = UpgradeDialog::class.java
}
