package com.zebra.service.push

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.push.PushHandler
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.zebra.android.service.zebraPush.ZebraPushConfigManager
import org.json.JSONObject
import unnamed.ActivityLifecycleAdapter
import unnamed.AppConstants
import unnamed.AppContext
import unnamed.AuroraPushChannel
import unnamed.NetworkTools
import unnamed.PushInfo
import unnamed.PushManager
import unnamed.PushRegistry
import unnamed.SolarLog
import unnamed.TokenRegisterType
import unnamed.VivoPushChannel

/**
 * The push service: initPush offers the channels to PushManager, which keeps the first one this
 * phone supports (Huawei, else vivo, else Aurora) and reports
 * arrivals and clicks to the App API's host.
 */
@Route(path = "/PushService/PushService")
class PushServiceImpl : PushService, PushHandler {
    private var coldBootFromPush = false

    override fun initPush() {
        val context = AppContext.getContext()
        PushManager.channels.add(PushRegistry())
        PushManager.channels.add(VivoPushChannel())
        PushManager.channels.add(AuroraPushChannel())
        val host = "https://" + hosts.resolve(AppConstants.HOST_CONAN)
        PushManager.init(context, this, SolarLog.debugEnabled, host)
    }

    override fun getPushLifecycleCallback(): ActivityLifecycleAdapter? = null

    override fun getPushChannel(): Int = PushManager.activeChannel?.channel ?: -1

    override fun getColdBootFromPush(): Boolean = coldBootFromPush

    /** The token comes from the channel (PushManager.lastToken); registering logs which one is in use. */
    override fun registerToken(registerType: TokenRegisterType) {
        SolarLog.logInfo("PushService", "register token ${PushManager.lastTokenType}:${PushManager.lastToken}")
    }

    override fun unregisterToken() {
        PushManager.lastToken = null
        PushManager.lastTokenType = null
    }

    override fun onPushArrived(context: Context, pushInfo: PushInfo) {
        SolarLog.logInfo("PushService", "arrived: ${pushInfo.title}")
    }

    /** Opens the push's url, or the config's default page when it has none. */
    override fun onPushClicked(context: Context, pushInfo: PushInfo) {
        coldBootFromPush = true
        val url = runCatching { JSONObject(pushInfo.payload).optString("url") }.getOrNull()
        ZebraActivityRouter.routeWithEmptyExtra(
            if (url.isNullOrEmpty()) ZebraPushConfigManager.config.value.defaultPushNativeUrl else url
        )
    }

    override fun init(context: Context?) {
    }

    companion object {
        /** The App API's hosts, following the app's host setting. */
        private val hosts = AppConstants.Builder().apply { useDefaults() }.build().also {
            NetworkTools.getHostChangeListener().register(it)
        }
    }
}
