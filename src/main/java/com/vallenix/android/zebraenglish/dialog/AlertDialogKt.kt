/*
 * Suspending helper that shows a CommonAlertDialog from a FragmentActivity and resolves to true
 * only when the dialog's result is 1. The continuation is wired to a FragmentResultHandler keyed
 * by a per-call request key, and a missing dialog ends the wait with -1.
 */
package com.vallenix.android.zebraenglish.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.zebraenglish.dialog.util.showDialogForJava
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.CommonAlertDialog
import unnamed.FragmentResultHandler
import unnamed.DialogArgs
import unnamed.resumeIfActive

suspend fun FragmentActivity.showAlertDialog(
    title: String? = null,
    message: String? = null,
    gravity: Int = Gravity.CENTER,
    confirmText: String?,
    cancelText: String? = null,
    @ColorRes
    confirmColorRes: Int = -1,
    @ColorRes
    cancelColorRes: Int = -1,
    cancelable: Boolean = false,
): Boolean {
    val args = DialogArgs(
        title, message, gravity,
        confirmText = confirmText,
        cancelText = cancelText,
        confirmColorRes = confirmColorRes,
        cancelColorRes = cancelColorRes
    )
    val tag: String = CommonAlertDialog::class.java.simpleName
    return 1 == suspendCancellableCoroutine<Int> { cont ->
        val awaitCallback = CommonDialogAwaitCallback(cont)
        // Class hash plus milliseconds gives each call made at a distinct time its own request
        // key. The same key is set on the dialog and given to the handler, so the result comes
        // back to this call.
        val dialogTag = "${CommonAlertDialog::class.java.hashCode()}-${System.currentTimeMillis()}"
        val bundle = (args.toBundle() ?: Bundle()).apply {
            putBoolean("cancelable", cancelable)
        }
        val dialog = showDialogForJava(
            supportFragmentManager,
            CommonAlertDialog::class.java, this, tag, false, bundle, FragmentResultHandler(
                this, dialogTag,
                CommonDialogResultListener(awaitCallback)
            )
        )

        if (dialog != null) {
            dialog.requestKey = dialogTag
            // Cancelable is applied twice, once in the bundle and once directly on the dialog
            // object.
            dialog.isCancelable = cancelable
        } else {
            cont.resumeIfActive(-1)
        }
    }
}
