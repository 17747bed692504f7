// Stand-in for the EngageLab (MTPush) push SDK, which is not served. A push vendor is not rebuilt: no
// push connection exists here, so no message ever arrives by itself; the receiver and service are the
// SDK's component bases that the app extends, with the callbacks the app overrides.
package com.engagelab.privates.common.component

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.engagelab.privates.core.api.WakeMessage
import com.engagelab.privates.push.api.AliasMessage
import com.engagelab.privates.push.api.CustomMessage
import com.engagelab.privates.push.api.MobileNumberMessage
import com.engagelab.privates.push.api.NotificationMessage
import com.engagelab.privates.push.api.PlatformTokenMessage
import com.engagelab.privates.push.api.TagMessage

abstract class MTCommonReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
    open fun onAliasMessage(context: Context, aliasMessage: AliasMessage) {}
    open fun onConnectStatus(context: Context, enable: Boolean) {}
    open fun onCustomMessage(context: Context, customMessage: CustomMessage) {}
    open fun onMobileNumber(context: Context, mobileNumberMessage: MobileNumberMessage) {}
    open fun onNotificationArrived(context: Context, notificationMessage: NotificationMessage) {}
    open fun onNotificationClicked(context: Context, notificationMessage: NotificationMessage) {}
    open fun onNotificationDeleted(context: Context, notificationMessage: NotificationMessage) {}
    open fun onNotificationStatus(context: Context, enable: Boolean) {}
    open fun onPlatformToken(context: Context, platformTokenMessage: PlatformTokenMessage) {}
    open fun onTagMessage(context: Context, tagMessage: TagMessage) {}
    open fun onWake(context: Context, wakeMessage: WakeMessage) {}
}

abstract class MTCommonService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
