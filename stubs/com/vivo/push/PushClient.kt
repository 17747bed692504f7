// Stand-in for the vivo push SDK (not served). A push vendor is not rebuilt: this machine is no vivo
// phone with vivo's push service, so the client reports that push is not supported and turning it on
// fails with state 1; it gives no registration id. A test may play a vivo phone with the service
// (supported): then turning push on succeeds and gives the id the service would give.
package com.vivo.push

import android.content.Context
import com.vivo.push.util.VivoPushException

class PushClient private constructor() {
    fun isSupport() = supported

    @Throws(VivoPushException::class)
    fun initialize() {}

    fun turnOnPush(listener: IPushActionListener) {
        listener.onStateChanged(if (supported) 0 else 1)
    }

    fun getRegId(): String? = if (supported) "vivo-reg-1" else null

    companion object {
        private val instance = PushClient()

        /** Whether this phone has vivo's push service (false: this machine has none). */
        @JvmField
        var supported = false

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}

fun interface IPushActionListener {
    fun onStateChanged(state: Int)
}
