package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zebra.curry.resources.LangUtils

/**
 * Shown when a permission was refused: says what the refused permissions (the bits of
 * "permission.request.code") are for; its button opens the app's page in the system settings.
 */
@DialogMarker
class PermissionTipDialog : AlertDialogFragment() {

    override fun getMessage(): String? = CommonUtils.getPermissionMessage(this, arguments)

    override fun getOkText(): String? = LangUtils.getString(StringResourceIds.zebra_common_goto_settings)

    override fun confirm() {
        val activity = hostActivity
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
        super.confirm()
    }
}
