/*
 * Shows an in-layout permission explanation panel after a delay. It inflates the panel, adds one
 * row per distinct permission title, attaches the panel to the given content view, and stores the
 * binding in PermissionTipUtils so PermissionTipRemoveAction can detach it later. When the config
 * flag is on and the only requested permission is notifications, it also records that the popup
 * was entered.
 */
package com.vallenix.android.zebraenglish.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.vallenix.android.zebraenglish.frog.FrogEventLogger
import com.zebra.android.lib.libCommon.LibCommonConfigManager
import com.zebra.lib.common.databinding.ItemPermissionBinding
import com.zebra.lib.common.databinding.PermissionDialogBinding
import kotlinx.coroutines.delay
import unnamed.PermissionTipUtils

suspend fun showPermissionTip(
    delayShowTime: Long,
    activity: ComponentActivity,
    contentView: ViewGroup,
    permission: List<String>,
) {
    // Waits first, so cancelling the caller during the wait means nothing is inflated or shown.
    delay(delayShowTime)
    // Two permissions that map to the same title produce a single row.
    val titles = arrayListOf<String>()
    PermissionDialogBinding.inflate(LayoutInflater.from(activity), contentView, false)
        .let { binding ->
            PermissionTipUtils.dialogBinding = binding
            binding.parent?.let { parentView ->
                permission.forEach { per ->
                    val permissionInfo = PermissionTipUtils.permissionInfo[per]
                    // Only one item per distinct title
                    if (!titles.contains(permissionInfo?.first)) {
                        ItemPermissionBinding.inflate(LayoutInflater.from(activity), parentView, false).apply {
                            permissionTitle.text = permissionInfo?.first
                            permissionText.text = permissionInfo?.second
                            parentView.addView(root)
                            titles.add(permissionInfo?.first ?: "")
                        }
                    }
                }
            }
        }
    // Attaches whatever binding PermissionTipUtils holds at this point, not the local one.
    contentView.addView(PermissionTipUtils.dialogBinding?.root)
    PermissionTipUtils.setContentParent(PermissionTipUtils.dialogBinding?.parent)
    // Needs exactly one requested permission, and it must be POST_NOTIFICATIONS.
    if (LibCommonConfigManager.getConfig().isPostNotificationFrogEnabled() && permission.size == 1 && permission[0] == "android.permission.POST_NOTIFICATIONS") {
        PermissionTipUtils.notificationPopupEntered = true
        FrogEventLogger.logEvent("/event/SystemAuthorizationPopup/enter")
    }
}
