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
import unnamed.SolarLogger

class AuroraUserReceiver : MTCommonReceiver() {

    private fun NotificationMessage.toPushInfo() =
        PushInfo(extras.getString("data", ""), title, content)

    override fun onAliasMessage(context: Context, aliasMessage: AliasMessage) {
        SolarLogger.logInfo("AuroraPushTarget", "onAliasMessage:$aliasMessage")
    }

    override fun onConnectStatus(context: Context, enable: Boolean) {
        SolarLogger.logInfo("AuroraPushTarget", "onConnectState:$enable")
        if (enable) {
            val rid = MTCorePrivatesApi.getRegistrationId(context)
            AuroraPushChannel.pushListener?.onTokenReceived(11, rid)
            SolarLogger.logInfo("AuroraPushTarget", "registrationId:$rid")
        }
    }

    override fun onCustomMessage(context: Context, customMessage: CustomMessage) {
        AuroraPushChannel.pushCallback?.let {
            val pushData: String = customMessage.extras.getString("data", "")
            PushLogReporter.reportPushArrival(
                context,
                it.hostWithScheme + "/vallenix-notify-push/android/push/analysis/arrive",
                pushData
            )
        }
        SolarLogger.logInfo("AuroraPushTarget", "onCustomMessage:$customMessage")
    }

    override fun onMobileNumber(context: Context, mobileNumberMessage: MobileNumberMessage) {
        SolarLogger.logInfo("AuroraPushTarget", "onMobileNumber:$mobileNumberMessage")
    }

    override fun onNotificationArrived(
        context: Context,
        notificationMessage: NotificationMessage
    ) {
        AuroraPushChannel.pushCallback?.reportArrival(context, notificationMessage.toPushInfo())
        SolarLogger.logInfo("AuroraPushTarget", "onNotificationArrived:$notificationMessage")
    }

    override fun onNotificationClicked(
        context: Context,
        notificationMessage: NotificationMessage
    ) {
        AuroraPushChannel.pushCallback?.reportClick(context, notificationMessage.toPushInfo())
        SolarLogger.logInfo("AuroraPushTarget", "onNotificationClicked:$notificationMessage")
    }

    override fun onNotificationDeleted(
        context: Context,
        notificationMessage: NotificationMessage
    ) {
        SolarLogger.logInfo("AuroraPushTarget", "onNotificationDeleted:$notificationMessage")
    }

    override fun onNotificationStatus(context: Context, enable: Boolean) {
        SolarLogger.logInfo("AuroraPushTarget", "onNotificationStatus:$enable")
    }

    override fun onPlatformToken(
        context: Context,
        platformTokenMessage: PlatformTokenMessage
    ) {
        SolarLogger.logInfo("AuroraPushTarget", "onPlatformToken:$platformTokenMessage")
    }

    override fun onTagMessage(context: Context, tagMessage: TagMessage) {
        SolarLogger.logInfo("AuroraPushTarget", "onTagMessage:$tagMessage")
    }

    override fun onWake(context: Context, wakeMessage: WakeMessage) {
        SolarLogger.logInfo("AuroraPushTarget", "onWake:$wakeMessage")
    }
}
