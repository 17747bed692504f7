/*
 * Base dialog fragment that closes itself when the user changes and reports every dismissal to a
 * settable listener. The broadcast config registers this fragment for the "on_user_changed"
 * action, so onBroadcast receives that intent, dismisses the dialog and logs the concrete class
 * name.
 */
package com.vallenix.android.zebraenglish.dialog

import android.content.DialogInterface
import android.content.Intent
import unnamed.BaseDialogFragment2
import unnamed.BroadcastConfig
import unnamed.BroadcastConfig.BroadcastListener
import unnamed.LogFactory
import unnamed.LogTag

abstract class BaseHomeDialogFragment : BaseDialogFragment2(), BroadcastListener {

    /**
     * dismiss callback
     */
    var onDismissListener: (BaseHomeDialogFragment) -> Unit = {}

    override fun onBroadcast(intent: Intent) {
        super.onBroadcast(intent)
        when (intent.action) {

            "on_user_changed" -> {
                // Allowing state loss lets the dismissal go through even after the host has saved
                // its instance state.
                dismissAllowingStateLoss()
                LogFactory.getLogger(LogTag("RunTime"))
                    .verbose("${javaClass.simpleName}， ON_USER_CHANGED")
            }
        }
    }

    override fun onCreateBroadcastConfig(): BroadcastConfig {
        return super.onCreateBroadcastConfig().apply {
            register("on_user_changed", this@BaseHomeDialogFragment)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, so the listener sees a dialog that is already closing.
        onDismissListener.invoke(this)
    }
}
