/*
 * Handles Huawei HMS push callbacks. Incoming data messages are reported to an arrival endpoint
 * built from the host of the callback on PushRegistry. Each new token that is not blank goes to
 * the listener on PushRegistry with the fixed value 9.
 */
package com.vallenix.android.solar.push.huawei

import com.vallenix.android.solar.push.log.PushLogReporter
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import unnamed.PushRegistry
import unnamed.SolarLog

class HuaweiPushMessageService : HmsMessageService() {
    val tag = "HuaweiPushMessageService"

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)
        SolarLog.logInfo(tag, "onMessageReceived is called")
        // A null message is logged as an error and dropped before any report is made.
        if (message == null) {
            SolarLog.logError(tag, "Received message entity is null!", null)
            return
        }
        PushRegistry.pushCallback?.let {
            // A message with no data becomes an empty string, which PushLogReporter treats as
            // nothing to send.
            val pushData = message.data ?: ""
            PushLogReporter.reportPushArrival(
                this,
                it.hostWithScheme + "/vallenix-notify-push/android/push/analysis/arrive",
                pushData
            )
        }
    }

    override fun onNewToken(token: String) {
        val logStrBuilder = StringBuilder()
        logStrBuilder.append("").append(token)
        SolarLog.logDebug(tag, logStrBuilder.toString())
        // Blank tokens are logged but not forwarded.
        if (!token.isBlank()) {
            PushRegistry.pushListener?.onTokenReceived(9, token)
        }
    }
}
