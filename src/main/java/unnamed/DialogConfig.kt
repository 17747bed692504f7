package unnamed

import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.dialog.BaseHomeDialogFragment
import com.vallenix.android.zebraenglish.dialog.DialogPriority

/**
 * How the home dialog queue (HomeDialogHelper) shows one kind of dialog: its class and priority; a
 * tab it waits for (null: any tab); whether it may also show when the app has just come back from
 * the background.
 */
data class DialogConfig(
    val dialogClass: Class<out BaseHomeDialogFragment>,
    val priority: DialogPriority,
    val tab: HomePageTab? = null,
    val ignoreHotStart: Boolean = false,
)
