/*
 * Shows a confirm dialog saying a permission was permanently denied. It offers to open this app's
 * system settings page or to cancel, and reports either choice to an optional callback. A weak
 * reference to the last shown dialog lets a new request dismiss one that is still showing, and
 * both buttons clear that reference.
 */
package com.vallenix.zebra.live.helper

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import com.vallenix.zebra.live.LiveAndroid
import com.vallenix.zebra.live.base.R
import com.vallenix.zebra.live.common.helper.DialogHelper
import com.vallenix.zebra.live.frog.ICLogger
import com.vallenix.zebra.live.frog.LiveClogFactory
import com.vallenix.zebra.live.ui.utils.LiveLangUtils
import java.lang.ref.WeakReference

object PermissionHelper {

    private val debugLog: ICLogger = LiveClogFactory.createBaseLog("PermissionHelper")

    interface IPermissionCallback {
        fun onGotoSettings()
        fun onCancel()
    }

    /**
     * 23 is the API level where Android's runtime permissions begin.
     */
    const val SUPPORT_PERMISSION_VERSION = 23
    /**
     * Weak, so this long-lived object does not keep a closed dialog or its activity alive.
     */
    private var currentPermissionDialog: WeakReference<Dialog>? = null

    fun supportPermissionRequest(): Boolean {
        // Checks the app's targetSdkVersion, not the device's OS version.
        return LiveAndroid.getApplication().applicationInfo.targetSdkVersion >= SUPPORT_PERMISSION_VERSION
    }

    fun onPermissionsNeverAskAgain(activity: Activity?, msg: String) {
        onPermissionsNeverAskAgain(activity, msg, null)
    }

    fun onPermissionsNeverAskAgain(
        activity: Activity?,
        msg: String,
        callback: IPermissionCallback?
    ) {
        showPermissionSettingDialog(activity, null, msg, callback)
    }

    private fun showPermissionSettingDialog(
        activity: Activity?,
        title: String?,
        msg: String,
        callback: IPermissionCallback?
    ) {
        // For a null or finishing activity no dialog appears and the callback is never called.
        if (activity == null || activity.isFinishing) {
            return
        }

        if (currentPermissionDialog != null) {
            var dialog: Dialog? = currentPermissionDialog?.get()
            // Only a dialog that still exists and is showing is dismissed; a collected reference
            // is simply replaced below.
            if (dialog != null && dialog.isShowing) {
                DialogHelper.dismissWithTryCatch(dialog)
            }
        }

        val dialog = DialogHelper.createConfirmDialogBuilder(activity)
            .setTitle(title)
            .setDescription(msg)
            .setPositiveAction(
                { dialog ->
                    debugLog.w("goToSetting")
                    dialog.dismiss()
                    currentPermissionDialog = null
                    // Opens the system details page for this package; the callback runs only after
                    // startActivity returns.
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.data = Uri.parse("package:" + activity.packageName)
                    activity.startActivity(intent)
                    callback?.onGotoSettings()
                },
                LiveLangUtils.getString(R.string.conanlive_go_to_settiings),
                true
            )
            .setNegativeAction(
                { dialog ->
                    debugLog.w("cancel")
                    dialog.dismiss()
                    currentPermissionDialog = null
                    callback?.onCancel()
                })
            .build()

        // Stored before show() so that a later call can find this dialog and dismiss it.
        currentPermissionDialog = WeakReference(dialog)
        dialog.show()
    }
}
