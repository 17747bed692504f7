/*
 * Shows an alert whose title, message and button texts are read from the fragment arguments and
 * drawn by MissionAlertContent inside a ComposeView. Confirm runs its callback before dismissing,
 * while cancel dismisses first and then runs its callback. The caller sets the callbacks, and any
 * left null is skipped.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import android.app.Dialog
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.vallenix.android.zebraenglish.aioral.home.mission.data.MissionAlert
import com.vallenix.android.zebraenglish.dialog.BaseHomeDialogFragment
import unnamed.ThemeRes

class MissionAlertDialog : BaseHomeDialogFragment() {
    var onConfirmAction: (() -> Unit)? = null
    var onCancelAction: (() -> Unit)? = null
    var onDismissAction: (() -> Unit)? = null

    override fun cancelable(): Boolean {
        return false
    }

    override fun innerCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A key that is missing from the arguments, or arguments that are absent, yield null, and
        // that null is passed on into MissionAlert.
        val title = arguments?.getString("title")
        val message = arguments?.getString("message")
        val confirmText = arguments?.getString("confirm_text")
        val cancelText = arguments?.getString("cancel_text")
        val alert = MissionAlert(
            title,
            message,
            confirmText,
            cancelText,
        )

        val view = ComposeView(requireContext()).apply {
            // The composition is disposed when the lifecycle found on the view tree is destroyed,
            // not when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MissionAlertContent(
                    alert,
                    {
                        onConfirmAction?.invoke()
                        dismiss()
                    },
                    {
                        dismiss()
                        onCancelAction?.invoke()
                    }
                )
            }
        }

        return Dialog(requireContext(), ThemeRes.YtkFDialog_Theme_Dialog)
            .apply {
                setContentView(view)
            }
    }


    /**
     * onDismissAction runs only on this cancel path, not after the confirm or cancel button
     * dismisses, and it runs before the base class handles the cancel.
     */
    override fun onCancel() {
        onDismissAction?.invoke()
        super.onCancel()
    }
}
