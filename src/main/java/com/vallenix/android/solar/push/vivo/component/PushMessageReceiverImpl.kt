package com.vallenix.android.solar.push.vivo.component

import android.content.Context
import com.vivo.push.sdk.service.OpenClientPushMessageReceiver
import unnamed.SolarLog
import unnamed.VivoPushChannel

/** The vivo channel's receiver: a registration id goes to the channel's token listener (channel 10). */
class PushMessageReceiverImpl : OpenClientPushMessageReceiver() {
    override fun onReceiveRegId(context: Context, regId: String?) {
        SolarLog.logDebug("VPushTarget", "onReceiveRegId: $regId")
        if (!regId.isNullOrBlank()) VivoPushChannel.messageHandler?.onTokenReceived(10, regId)
    }
}
