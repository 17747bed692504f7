// Stand-in for the OPPO (heytap) push SDK (not served). A push vendor is not rebuilt: no OPPO push
// connection exists here; this is the service base the app extends for data messages.
package com.heytap.msp.push.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.heytap.msp.push.mode.DataMessage

open class DataMessageCallbackService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
    open fun processMessage(context: Context, dataMessage: DataMessage) {}
}
