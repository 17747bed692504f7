/*
 * Runs the app-side steps after a login or logout: doAfterLogin syncs cookies, registers push,
 * handles MQTT, refreshes switches, resets OAID and time-zone state, emits a login event and
 * records the login time; onLogout clears login extras and time zone and emits a logout event.
 */
package com.vallenix.android.zebraenglish.account

import com.vallenix.android.network.storage.NetworkStore
import com.zebra.android.common.util.ZbOAIDHelper
import com.zebra.android.service.account.AccountConfigManager
import com.zebra.android.user.UserEventFlows
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.config.ConfigServiceApi
import com.zebra.service.mqtt.MqttServiceApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import unnamed.CacheStore
import unnamed.UserTimeZone
import unnamed.CookieSyncHelper
import unnamed.CurryPushServiceHolder
import unnamed.PushServiceHolder
import unnamed.UserManager

object ZAccountHelper {

    @JvmStatic
    fun doAfterLogin() {
        // 同步cookie到webview
        CookieSyncHelper.syncCookiesToWebView()
        PushServiceHolder.pushService?.registerToken(AccountConfigManager.getConfig().pushRegisterTypeAfterLogin)
        CurryPushServiceHolder.curryPushService?.pushManager
        MqttServiceApi.handleMqttLink()
        ConfigServiceApi.switchManager.refresh()

        ZbOAIDHelper.reported = false

        UserTimeZone.setTimeZone(null)
        AccountConfigManager.getConfig().timeZoneHelperConfig.queryTimeZone()


        // Emitted on an IO coroutine in GlobalScope, so the caller never waits for collectors and
        // the emit may finish after this method returns.
        GlobalScope.launch(Dispatchers.IO) {
            UserEventFlows.loginFlow.emit(Unit)
        }

        // The time comes from NetworkStore's server time, not the device clock, and is stored
        // under the user id read at this point.
        val localTimestamp = NetworkStore.getInstance().serverTime
        //记录登录时间
        CacheStore.of(UserManager.getInstance().getUserId(), "STORAGE_LOGIN_TIME")
            .putLong(localTimestamp, "KEY_LOGIN_TS")
    }

    @JvmStatic
    fun onLogout() {
        AccountServiceApi.loginExtra = null
        UserTimeZone.setTimeZone(null)
        GlobalScope.launch(Dispatchers.IO) {
            UserEventFlows.logoutFlow.emit(Unit)
        }
    }
}
