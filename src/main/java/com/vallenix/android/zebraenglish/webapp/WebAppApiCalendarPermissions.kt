/*
 * Asks for calendar write and read permissions one after another and handles each result as it
 * arrives. A denied permission shows an alert dialog with that permission's own request code. Once
 * both results are in, the success callback runs only if both were granted; otherwise the failed
 * callback runs.
 */
package com.vallenix.android.zebraenglish.webapp

import android.Manifest
import com.vallenix.android.zebraenglish.util.RxTipPermissions
import com.zebra.android.common.base.YtkActivity
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.Permission

private fun WebAppApi.requestCalendarPermissionsSubscription(
    hostActivity: YtkActivity,
    failedCallback: () -> Unit,
    successCallback: suspend () -> Unit
) : Disposable {
    // These counters live in the closure, so the subscriber lambda keeps its count across both
    // emitted results.
    var processCount = 0
    var grantCount = 0
    return RxTipPermissions(hostActivity)
        .requestEach(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        .subscribe { permission: Permission ->
            log("calendarEvent request each permission $permission")
            processCount++
            if (permission.granted) {
                grantCount++
            } else {
                // Request code for the permission alert dialog
                when(permission.name) {
                    Manifest.permission.WRITE_CALENDAR -> 32
                    Manifest.permission.READ_CALENDAR -> 64
                    else -> null
                }?.let { requestCode ->
                    showPermissionAlertDialog(hostActivity, requestCode)
                }
            }
            // Exactly two permissions are requested, so the second result is the last one and the
            // outcome can be decided.
            if (processCount == 2) {
                if (grantCount == 2) {
                    log("calendarEvent permissions granted, invoke success callback")
                    // The success callback is a suspend function, so it is launched on
                    // Dispatchers.Main.immediate, while failedCallback runs directly on the
                    // subscriber's thread.
                    launch (Dispatchers.Main.immediate) {
                        successCallback()
                    }
                } else {
                    log("calendarEvent permissions not all granted, invoke fail callback")
                    failedCallback()
                }
            }
        }
}
