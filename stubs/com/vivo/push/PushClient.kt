// Stand-in for the vivo push SDK (not served). A push vendor is not rebuilt: this machine is no vivo
// phone with vivo's push service, so the client reports that push is not supported and turning it on
// fails with state 1; it gives no registration id.
package com.vivo.push

import android.content.Context
import com.vivo.push.util.VivoPushException

class PushClient private constructor() {
    fun isSupport() = false

    @Throws(VivoPushException::class)
    fun initialize() {}

    fun turnOnPush(listener: IPushActionListener) {
        listener.onStateChanged(1)
    }

    fun getRegId(): String? = null

    companion object {
        private val instance = PushClient()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}

fun interface IPushActionListener {
    fun onStateChanged(state: Int)
}
