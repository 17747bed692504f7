// Stand-in for Huawei's HMS push kit (not served). A push vendor is not rebuilt: no HMS connection
// exists here, so no message or token arrives by itself; this is the service base the app extends.
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class HmsMessageService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
    open fun onMessageReceived(message: RemoteMessage?) {}
    open fun onNewToken(token: String) {}
}

/** A data message; data is its payload text. */
class RemoteMessage(val data: String?)
