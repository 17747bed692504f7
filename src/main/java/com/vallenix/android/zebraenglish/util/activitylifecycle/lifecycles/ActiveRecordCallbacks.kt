/*
 * Sends a user-device activation request and refreshes device info at set points of the app
 * lifecycle. Activation runs when the first activity attaches and again on each emission of the
 * user-change flow, in both cases only while a user is logged in. Device info is refreshed on
 * every global resume and after each user change.
 */
package com.vallenix.android.zebraenglish.util.activitylifecycle.lifecycles

import android.app.Activity
import android.os.Build
import com.vallenix.android.zebraenglish.api.BizLaunchConanApi
import com.vallenix.android.zebraenglish.data.UserDevice
import com.vallenix.android.zebraenglish.util.LaunchTag
import com.zebra.android.change.user.ChangeUserFlows
import com.zebra.android.common.util.observe
import com.zebra.android.lib.log.LogConfigManager
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.misc.ZebraMiscApi
import kotlinx.coroutines.MainScope
import unnamed.ActivityLifecycleAdapter
import unnamed.DeviceUtils
import unnamed.LogFactory
import unnamed.ResponseBodyCallback

class ActiveRecordCallbacks : ActivityLifecycleAdapter() {
    override fun onFirstActivityAttached(firstActivity: Activity) {
        if (AccountServiceApi.userLogic.isLogin()) {
            activateUser()
        }
    }

    private fun activateUser() {
        // The device id comes through a safe call, so it is null when DeviceUtils returns no
        // device info.
        val userDevice = UserDevice(
            AccountServiceApi.userLogic.getUserId(),
            LogConfigManager.getConfig().getProductId(),
            DeviceUtils.getDeviceInfo()?.deviceId,
            Build.MODEL
        )
        BizLaunchConanApi.activateUserDevice(userDevice).subscribe(null, ResponseBodyCallback())
    }

    override fun onGlobalResume(currentActivity: Activity) {
        ZebraMiscApi.deviceInfoUtils.refresh()
    }

    init {
        // Each user change re-checks login before activating, so after a logout only the refresh
        // runs.
        ChangeUserFlows.onChangedFlow.observe(MainScope()) {
            LogFactory.getLogger(LaunchTag.ActiveRecordCallbacks).verbose("ActiveRecordCallbacks onUserChanged")
            if (AccountServiceApi.userLogic.isLogin()) {
                activateUser()
            }
            ZebraMiscApi.deviceInfoUtils.refresh()
        }
    }
}
