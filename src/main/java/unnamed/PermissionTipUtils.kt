package unnamed

import android.Manifest
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.zebraenglish.util.showPermissionTip
import com.zebra.lib.common.databinding.PermissionDialogBinding
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job

/**
 * The tip shown at the top of the screen while the system asks for a permission: what each
 * permission is for, and the tip now shown.
 */
object PermissionTipUtils {
    /** The screen the tips attach to; the latest request sets it. */
    @JvmField
    var activityRef: WeakReference<FragmentActivity>? = null

    /** Shows the tip after its delay; cancelled once the system answers. */
    @JvmField
    var tipJob: Job? = null

    @JvmField
    var dialogBinding: PermissionDialogBinding? = null

    /**
     * Set when the notification tip logs its popup's entry, cleared when the answer's click is
     * logged, so each entry gets one click.
     */
    @JvmField
    var notificationPopupEntered = false

    /** Each permission that has a tip, with the string ids of its title and text. */
    @JvmField
    val permissionTips: Map<String, Pair<Int, Int>> = mapOf(
        Manifest.permission.CAMERA to tip(StringResourceIds.permission_camera_instructions, StringResourceIds.permission_camera_instructions_content),
        Manifest.permission.RECORD_AUDIO to tip(StringResourceIds.permission_microphone_instructions, StringResourceIds.permission_microphone_instructions_content),
        Manifest.permission.READ_EXTERNAL_STORAGE to storageTip(),
        Manifest.permission.WRITE_EXTERNAL_STORAGE to storageTip(),
        Manifest.permission.READ_MEDIA_IMAGES to storageTip(),
        Manifest.permission.READ_MEDIA_VIDEO to storageTip(),
        Manifest.permission.READ_CONTACTS to tip(StringResourceIds.permission_contact_instructions, StringResourceIds.permission_contact_instructions_content),
        Manifest.permission.READ_PHONE_STATE to tip(StringResourceIds.permission_device_instructions, StringResourceIds.permission_device_instructions_content),
        Manifest.permission.ACCESS_FINE_LOCATION to locationTip(),
        Manifest.permission.ACCESS_COARSE_LOCATION to locationTip(),
        Manifest.permission.POST_NOTIFICATIONS to tip(StringResourceIds.permission_post_notifications_instructions, StringResourceIds.permission_post_notifications_instructions_content),
    )

    private fun tip(title: Int, text: Int) = title to text

    private fun storageTip() = tip(StringResourceIds.permission_storage_instructions, StringResourceIds.permission_storage_instructions_content)

    private fun locationTip() = tip(StringResourceIds.permission_location_instructions, StringResourceIds.permission_location_instructions_content)

    /** The title and text of each tip, read on the current screen; empty without one. */
    val permissionInfo: Map<String, Pair<String, String>>
        get() {
            val activity = currentActivity() ?: return emptyMap()
            return permissionTips.mapValues { (_, ids) -> activity.getString(ids.first) to activity.getString(ids.second) }
        }

    /** The screen the tips attach to, while it is neither finishing nor destroyed. */
    fun currentActivity(): FragmentActivity? =
        activityRef?.get()?.takeUnless { it.isFinishing || it.isDestroyed }

    /** Whether a tip shows for any of the permissions, so the system dialog waits for it. */
    fun needsTip(vararg permissions: String): Boolean {
        val activity = currentActivity() ?: return false
        return permissions.any { permissionTips.containsKey(it) && !PermissionUtils.hasPermissions(activity, it) }
    }

    /** Waits delayMillis, then shows the tip of the permissions over contentView. */
    suspend fun showTip(delayMillis: Long, activity: ComponentActivity, contentView: ViewGroup, permissions: List<String>) {
        showPermissionTip(delayMillis, activity, contentView, permissions)
    }

    /** Slides the shown tip down from above its slot; PermissionTipHideRunnable slides it back. */
    fun setContentParent(parent: LinearLayout?) {
        parent ?: return
        parent.alpha = 0f
        parent.post {
            val topMargin = (parent.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            parent.translationY = -(parent.height + topMargin).toFloat()
            parent.animate().alpha(1f).translationY(0f).setDuration(200L)
        }
    }
}
