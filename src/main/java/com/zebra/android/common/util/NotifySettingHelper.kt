/*
 * Suspends a caller until it knows whether notifications may be shown, and requests the Android 13
 * POST_NOTIFICATIONS permission only when notifications are currently off. The coroutine is
 * resumed from one of three places: the enabled check, the pre-13 shortcut or the permission
 * subscription.
 */
package com.zebra.android.common.util

import android.Manifest
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.vallenix.android.zebraenglish.frog.FrogEventLogger
import com.vallenix.android.zebraenglish.util.RxTipPermissions
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.lib.libCommon.LibCommonConfigManager
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AppContextUtils
import unnamed.PermissionTipUtils
import unnamed.safeResume

object NotifySettingHelper {
    suspend fun awaitNotifyPermission(activity: YtkActivity): Boolean = suspendCancellableCoroutine { c ->
        val isEnabled = try {
            NotificationManagerCompat.from(AppContextUtils.getAppContext()).areNotificationsEnabled()
        } catch (e: Throwable) {
            // Treat notifications as enabled when the check itself fails
            true
        }

        // If notification is enabled then just emit true
        if (isEnabled) {
            c.safeResume(true)
            return@suspendCancellableCoroutine
        }

        // Pre tiramisu permission model does not need permission to post notifications
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Below Android 13 there is no runtime prompt to offer, so notifications that are
            // turned off report false.
            c.safeResume(false)
            return@suspendCancellableCoroutine
        }

        // Otherwise, request the POST_NOTIFICATIONS permission
        activity.safeRxPermission {
            RxTipPermissions(activity)
                .apply {
                    delaySeconds = 0
                    tipDelay = 500
                }
                .request(Manifest.permission.POST_NOTIFICATIONS)
                .subscribe { isGranted ->
                    if (LibCommonConfigManager.getInstance().isPostNotificationFrogEnabled() && PermissionTipUtils.notificationPopupEntered) {
                        PermissionTipUtils.notificationPopupEntered = false
                        FrogEventLogger.log(
                            "/click/SystemAuthorizationPopup/click",
                            "type" to if (isGranted) 1 else 0,
                        )

                    }
                    // Resumes with the grant result whether or not the event was logged.
                    c.safeResume(isGranted)
                }
        }
    }
}
