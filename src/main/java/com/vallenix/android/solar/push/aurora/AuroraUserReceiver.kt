/*
 * Receives callbacks from the EngageLab push SDK, logs each one under a single tag, and passes a
 * few of them on to the app's push layer. When the connection comes up, it reads the registration
 * id and hands it to the listener on AuroraPushChannel with the fixed value 11. Custom messages
 * are reported straight to an arrival endpoint built from the callback's host. Notification
 * arrivals and clicks are turned into PushInfo and passed to the callback's report methods. The
 * listener and the callback are nullable hooks on AuroraPushChannel, so while they are unset,
 * events are only logged.
 */
package com.vallenix.android.solar.push.aurora

import android.content.Context
import com.engagelab.privates.common.component.MTCommonReceiver
import com.engagelab.privates.core.api.MTCorePrivatesApi
import com.engagelab.privates.core.api.WakeMessage
import com.engagelab.privates.push.api.AliasMessage
import com.engagelab.privates.push.api.CustomMessage
import com.engagelab.privates.push.api.MobileNumberMessage
import com.engagelab.privates.push.api.NotificationMessage
import com.engagelab.privates.push.api.PlatformTokenMessage
import com.engagelab.privates.push.api.TagMessage
import com.vallenix.android.solar.push.log.PushLogReporter
import unnamed.AuroraPushChannel
import unnamed.PushInfo
import unnamed.SolarLog

class AuroraUserReceiver : MTCommonReceiver() {

    /**
     * Builds PushInfo from the notification's "data" extra, falling back to an empty string when
     * it is absent, together with the notification's title and content.
     */
    private fun NotificationMessage.toPushInfo() =
        PushInfo(extras.getString("data", ""), title, content)

    override fun onAliasMessage(context: Context, aliasMessage: AliasMessage) {
        SolarLog.logInfo("AuroraPushTarget", "onAliasMessage:$aliasMessage")
    }

    override fun onConnectStatus(context: Context, enable: Boolean) {
        SolarLog.logInfo("AuroraPushTarget", "onConnectState:$enable")
        // Only a connected state triggers the token hand-off; a disconnect is only logged.
        if (enable) {
            val rid = MTCorePrivatesApi.getRegistrationId(context)
            // Runs on every connect, so the listener may receive the same id more than once.
            AuroraPushChannel.pushListener?.onTokenReceived(11, rid)
            SolarLog.logInfo("AuroraPushTarget", "registrationId:$rid")
        }
    }

    override fun onCustomMessage(context: Context, customMessage: CustomMessage) {
        // Nothing is reported when no callback is registered; the callback supplies only the host,
        // and PushLogReporter does the upload.
        AuroraPushChannel.pushCallback?.let {
            val pushData: String = customMessage.extras.getString("data", "")
            // An empty or non-JSON data extra makes PushLogReporter return without sending
            // anything.
            PushLogReporter.reportPushArrival(
                context,
                it.hostWithScheme + "/vallenix-notify-push/android/push/analysis/arrive",
                pushData
            )
        }
        SolarLog.logInfo("AuroraPushTarget", "onCustomMessage:$customMessage")
    }

    override fun onMobileNumber(context: Context, mobileNumberMessage: MobileNumberMessage) {
        SolarLog.logInfo("AuroraPushTarget", "onMobileNumber:$mobileNumberMessage")
    }

    override fun onNotificationArrived(
        context: Context,
        notificationMessage: NotificationMessage
    ) {
        // Unlike custom messages, notification arrival is reported through the callback's own
        // reportArrival rather than through PushLogReporter.
        AuroraPushChannel.pushCallback?.reportArrival(context, notificationMessage.toPushInfo())
        SolarLog.logInfo("AuroraPushTarget", "onNotificationArrived:$notificationMessage")
    }

    override fun onNotificationClicked(
        context: Context,
        notificationMessage: NotificationMessage
    ) {
        // Clicks use the same PushInfo conversion as arrivals, so a missing data extra is reported
        // as an empty string.
        AuroraPushChannel.pushCallback?.reportClick(context, notificationMessage.toPushInfo())
        SolarLog.logInfo("AuroraPushTarget", "onNotificationClicked:$notificationMessage")
    }

    override fun onNotificationDeleted(
        context: Context,
        notificationMessage: NotificationMessage
    ) {
        SolarLog.logInfo("AuroraPushTarget", "onNotificationDeleted:$notificationMessage")
    }

    override fun onNotificationStatus(context: Context, enable: Boolean) {
        SolarLog.logInfo("AuroraPushTarget", "onNotificationStatus:$enable")
    }

    override fun onPlatformToken(
        context: Context,
        platformTokenMessage: PlatformTokenMessage
    ) {
        SolarLog.logInfo("AuroraPushTarget", "onPlatformToken:$platformTokenMessage")
    }

    override fun onTagMessage(context: Context, tagMessage: TagMessage) {
        SolarLog.logInfo("AuroraPushTarget", "onTagMessage:$tagMessage")
    }

    override fun onWake(context: Context, wakeMessage: WakeMessage) {
        SolarLog.logInfo("AuroraPushTarget", "onWake:$wakeMessage")
    }
}
