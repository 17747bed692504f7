package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensazo.android.common.injector.Injector

/**
 * Base of the app's dialogs: a subclass builds its Dialog in innerCreateDialog and sets up its views
 * (its @ViewId fields filled from the dialog's layout) in afterViewsInflate; cancelable decides whether back and outside taps close it; the local
 * broadcasts it names in onCreateBroadcastConfig reach onBroadcast while it lives.
 */
abstract class BaseDialogFragment2 : DialogFragment(), BroadcastConfig.BroadcastListener {
    private var broadcastConfig: BroadcastConfig? = null

    val hostActivity: FragmentActivity
        get() = requireActivity()

    val activityNullable: FragmentActivity?
        get() = activity

    /** The showing screen as the app's base activity, or null when it is another kind. */
    val ytkActivity: com.zebra.android.common.base.YtkActivity?
        get() = activity as? com.zebra.android.common.base.YtkActivity

    /** The hash of the screen that showed this dialog, echoed in the broadcasts the dialog sends. */
    val broadcastSenderHash: Int
        get() = arguments?.getInt("broadcast_handler_hash") ?: 0

    abstract fun innerCreateDialog(savedInstanceState: Bundle?): Dialog

    open fun afterViewsInflate(dialog: Dialog) {}

    open fun getDialogStyle(): Int = 0

    open fun cancelable(): Boolean = true

    /** Called when the dialog is cancelled (back or an outside tap). */
    open fun onCancel() {}

    open fun confirm() {
        dismiss()
    }

    override fun onCreateBroadcastConfig(): BroadcastConfig = BroadcastConfig()

    override fun onBroadcast(intent: Intent) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = cancelable()
        val config = onCreateBroadcastConfig()
        if (config.listeners.isNotEmpty()) {
            config.register(LocalBroadcastManager.getInstance(requireContext()))
            broadcastConfig = config
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = innerCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        Injector.inject(this, dialog)
        afterViewsInflate(dialog)
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        broadcastConfig?.unregister(LocalBroadcastManager.getInstance(requireContext()))
        broadcastConfig = null
    }
}
