/*
 * Suspending helper that shows a PicAlertDialog, with an image and a negative-button style, from a
 * FragmentActivity and returns true only when the dialog reports 1. Control follows the same path
 * as the other alert helpers: build the bundle, show the dialog, then await the result.
 */
package com.vallenix.android.zebraenglish.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.zebraenglish.dialog.data.ImgData
import com.vallenix.android.zebraenglish.dialog.data.NegtiveBtnStyle
import com.vallenix.android.zebraenglish.dialog.util.showDialogForJava
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.FragmentResultHandler
import unnamed.DialogArgs
import unnamed.resumeIfActive

/**
 * Unlike showAlertDialog, the cancel label has a fixed non-null default and cancelable defaults to
 * true; image and negativeBtnStyle must be passed, though either may be null.
 */
suspend fun FragmentActivity.showPicAlertDialog(
    title: String?,
    message: String?,
    gravity: Int = Gravity.CENTER,
    image: ImgData?,
    negativeBtnStyle: NegtiveBtnStyle?,
    confirmText: String?,
    cancelText: String? = "取消",
    @ColorRes
    confirmColorRes: Int = -1,
    @ColorRes
    cancelColorRes: Int = -1,
    cancelable: Boolean = true,
): Boolean {
    // Arguments go to DialogArgs by position here, so their order must match the order of its
    // constructor parameters.
    val args = DialogArgs(title, message, gravity, image, negativeBtnStyle, confirmText, cancelText, confirmColorRes, cancelColorRes)
    val tag: String = PicAlertDialog::class.java.simpleName
    return 1 == suspendCancellableCoroutine<Int> { cont ->
        val awaitCallback = CommonDialogAwaitCallback(cont)
        val dialogTag = "${PicAlertDialog::class.java.hashCode()}-${System.currentTimeMillis()}"
        val bundle = (args.toBundle() ?: Bundle()).apply {
            putBoolean("cancelable", cancelable)
        }
        val dialog = showDialogForJava(
            supportFragmentManager,
            PicAlertDialog::class.java, this, tag, false, bundle, FragmentResultHandler(
                this, dialogTag,
                CommonDialogResultListener(awaitCallback)
            )
        )

        if (dialog != null) {
            dialog.requestKey = dialogTag
            dialog.isCancelable = cancelable
        } else {
            // -1 differs from 1, so a dialog that could not be shown yields false.
            cont.resumeIfActive(-1)
        }
    }
}
