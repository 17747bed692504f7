// Stand-in for the vivo push SDK (not served): its command service and the receiver base the app extends.
package com.vivo.push.sdk.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.IBinder

class CommandClientService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}

abstract class OpenClientPushMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
    open fun onReceiveRegId(context: Context, regId: String?) {}
}
