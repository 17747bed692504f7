/*
 * Suspending helpers show an AIOralAlertDialog from a Fragment or a FragmentActivity and return
 * true only when the dialog's result is 1. Each call builds DialogArgs, turns them into a Bundle
 * and shows the dialog through showDialogForJava. It then suspends while a FragmentResultHandler,
 * registered under a per-call key, feeds an Int to the continuation through
 * CommonDialogResultListener and CommonDialogAwaitCallback. The two variants differ only in which
 * FragmentManager they use and in their parameter defaults.
 */
package com.vallenix.android.zebraenglish.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.zebraenglish.dialog.util.showDialogForJava
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.FragmentResultHandler
import unnamed.DialogArgs
import unnamed.resumeIfActive

/**
 * Uses parentFragmentManager, the manager that hosts this fragment; cancelable defaults to true,
 * and confirmText has no default.
 */
suspend fun Fragment.showAIOralAlertDialog(
    title: String?,
    message: String?,
    gravity: Int = Gravity.CENTER,
    confirmText: String?,
    cancelText: String? = null,
    @ColorRes confirmColorRes: Int = -1,
    @ColorRes cancelColorRes: Int = -1,
    cancelable: Boolean = true,
): Boolean {
    val args = DialogArgs(
        title, message, gravity,
        confirmText = confirmText,
        cancelText = cancelText,
        confirmColorRes = confirmColorRes,
        cancelColorRes = cancelColorRes
    )
    val tag: String = AIOralAlertDialog::class.java.simpleName
    return 1 == suspendCancellableCoroutine<Int> { cont ->
        val awaitCallback = CommonDialogAwaitCallback(cont)
        // Class hash plus current milliseconds gives calls made at different times different
        // request keys, while tag is shared by every call.
        val dialogTag = "${AIOralAlertDialog::class.java.hashCode()}-${System.currentTimeMillis()}"
        // toBundle may yield null, so an empty Bundle is used and still carries the cancelable
        // flag.
        val bundle = (args.toBundle() ?: Bundle()).apply {
            putBoolean("cancelable", cancelable)
        }
        val dialog = showDialogForJava(
            parentFragmentManager,
            AIOralAlertDialog::class.java, this, tag, false, bundle, FragmentResultHandler(
                this, dialogTag,
                CommonDialogResultListener(awaitCallback)
            )
        )
        if (dialog != null) {
            dialog.requestKey = dialogTag
            dialog.isCancelable = cancelable
        } else {
            // No dialog exists to deliver a result, so -1 ends the wait and the function returns
            // false.
            cont.resumeIfActive(-1)
        }
    }
}

/**
 * Same flow through supportFragmentManager; here every text is optional and cancelable defaults to
 * false.
 */
suspend fun FragmentActivity.showAIOralAlertDialog(
    title: String? = null,
    message: String? = null,
    gravity: Int = Gravity.CENTER,
    confirmText: String? = null,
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
    val tag: String = AIOralAlertDialog::class.java.simpleName
    return 1 == suspendCancellableCoroutine<Int> { cont ->
        val awaitCallback = CommonDialogAwaitCallback(cont)
        val dialogTag = "${AIOralAlertDialog::class.java.hashCode()}-${System.currentTimeMillis()}"
        val bundle = (args.toBundle() ?: Bundle()).apply {
            putBoolean("cancelable", cancelable)
        }
        val dialog = showDialogForJava(
            supportFragmentManager,
            AIOralAlertDialog::class.java, this, tag, false, bundle, FragmentResultHandler(
                this, dialogTag,
                CommonDialogResultListener(awaitCallback)
            )
        )

        if (dialog != null) {
            dialog.requestKey = dialogTag
            dialog.isCancelable = cancelable
        } else {
            cont.resumeIfActive(-1)
        }
    }
}
