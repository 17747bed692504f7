/*
 * Requests a list of Android permissions and collects a per-group result map for JavaScript. Each
 * denied permission marks every group containing it with 2 and ORs its dialog code into one merged
 * code. After the last result arrives, a single alert dialog is shown if any code was collected.
 * The callback then gets the valid and unknown results joined into one JSON object.
 */
package com.vallenix.android.zebraenglish.webapp

import android.Manifest
import com.vallenix.android.zebraenglish.util.RxTipPermissions
import com.zebra.android.common.base.YtkActivity
import org.json.JSONObject
import unnamed.PermissionGroups
import unnamed.PermissionResult
import unnamed.SubscriptionHandle

private fun WebAppApi.requestPermissionsSubscription(
    hostActivity: YtkActivity,
    supportedAndroidPermissions: List<String>,
    callback: (JSONObject) -> Unit,
    validJsResult: MutableMap<String, Int>,
    unknownJsResult: MutableMap<String, Int>
): SubscriptionHandle {
    // These counters are shared across emissions through the subscriber closure.
    var processCount = 0
    var mergedRequestCode = 0
    val permissions = RxTipPermissions(hostActivity)
    return permissions.requestEach(*supportedAndroidPermissions.toTypedArray())
        .subscribe { permission: PermissionResult ->
            val permissionName = permission.name
            val granted = permission.granted
            log("request $permissionName result: $granted")
            processCount++
            if (!granted) {
                val filtered = PermissionGroups.groups.filter { it.value.contains(permissionName) }
                // Groups that were granted keep whatever value the caller put in validJsResult.
                filtered.keys.forEach { key -> validJsResult[key] = 2 }
                // Request code for the permission alert dialog, merged over all denied permissions
                when (permissionName) {
                    // The codes are distinct bits, so OR-ing them keeps them apart: denying CAMERA
                    // (4) and RECORD_AUDIO (8) gives 12.
                    Manifest.permission.READ_CALENDAR -> 64
                    Manifest.permission.WRITE_CALENDAR -> 32
                    Manifest.permission.RECORD_AUDIO -> 8
                    Manifest.permission.CAMERA -> 4
                    else -> null
                }?.let { requestCode ->
                    mergedRequestCode = mergedRequestCode or requestCode
                }
            }
            // An empty permission list never reaches this check, so the callback is not called for
            // it.
            if (processCount == supportedAndroidPermissions.size) {
                if (mergedRequestCode > 0) {
                    showPermissionAlertDialog(hostActivity, mergedRequestCode)
                }
                // The unknown entries are appended after the valid ones.
                val pairs = validJsResult.map { it.key to it.value }
                    .toMutableList()
                    .apply {
                        addAll(
                            unknownJsResult.map { it.key to it.value }
                        )
                    }
                    .toTypedArray()
                callback(jsonObjectOf(*pairs))
            }
        }
}
