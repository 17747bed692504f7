package com.zebra.account.logout

import com.vallenix.android.network.data.ApiCall
import com.vallenix.android.zebraenglish.account.LogoutApi
import com.zebra.android.common.base.YtkActivity
import com.zebra.lib.log.tags.BizTag
import com.zebra.service.mqtt.MqttServiceApi
import unnamed.AccountLogoutManager
import unnamed.ActivityRunnable
import unnamed.ApiRequestCallback
import unnamed.LogFactory
import unnamed.PushServiceHolder

/**
 * The app's logout (the second version, on by default): tells the server where the session's
 * token still counts, clears the user's data (which tells the logout listeners), resets the
 * message link, then runs the caller's callback, or else opens the login page.
 */
object LogoutLogic2 : unnamed.LogoutListener {
    override fun logout(param: LogoutLogicParam) {
        LogFactory.createBizTree(BizTag.Account).info("logout type:${param.type} canUseAccessToken:${param.canUseAccessToken}")
        PushServiceHolder.pushService?.unregisterToken()
        if (param.canUseAccessToken) {
            LogoutApi.logoutService?.logout()?.let { ApiCall(it).call(null, object : ApiRequestCallback<Void>() {}) }
        }
        AccountLogoutManager.clearUserData()
        MqttServiceApi.mqttStore.reset(true)
        param.callback?.run() ?: ActivityRunnable(param.activity as? YtkActivity, 3).run()
    }
}
