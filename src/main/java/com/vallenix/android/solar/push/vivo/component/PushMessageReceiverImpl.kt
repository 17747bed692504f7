package com.vallenix.android.solar.push.vivo.component

import android.content.Context
import com.vivo.push.sdk.service.OpenClientPushMessageReceiver
import unnamed.VivoPushChannel

/** The vivo push SDK's receiver component of the app: a registration id goes to the channel's token callback. */
class PushMessageReceiverImpl : OpenClientPushMessageReceiver() {
    override fun onReceiveRegId(context: Context, regId: String?) {
        if (!regId.isNullOrBlank()) {
            VivoPushChannel.messageHandler?.onPushToken(10, regId)
        }
    }
}
