/*
 * Builds the live rooms' dialogs: a non-cancelable connection error dialog with retry and exit,
 * and an indeterminate progress dialog. Neither is shown here, so callers call show.
 * dismissWithTryCatch closes a dialog even when its window has already gone with the activity.
 */
package com.vallenix.zebra.live.common.helper

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import com.vallenix.zebra.live.R

/**
 * The live rooms' dialogs.
 */
object DialogHelper {

    /**
     * The room lost its connection (error code and reason): retry or leave.
     */
    @JvmStatic
    fun showErrorDialog(
        activity: Activity,
        errorCode: Int,
        reason: Int,
        episodeId: Int,
        onRetry: (DialogInterface) -> Unit,
        onExit: (DialogInterface) -> Unit,
    ): Dialog = AlertDialog.Builder(activity)
        .setTitle(R.string.conanlive_room_error_title)
        .setMessage(activity.getString(R.string.conanlive_room_error_message, errorCode, reason, episodeId))
        .setCancelable(false)
        .setPositiveButton(R.string.conanlive_retry) { dialog, _ -> onRetry(dialog) }
        .setNegativeButton(R.string.conanlive_exit) { dialog, _ -> onExit(dialog) }
        .create()

    @JvmStatic
    fun createProgressDialog(activity: Activity, title: String?, message: String?): Dialog? {
        // A finishing activity gets no dialog, so callers must handle null.
        if (activity.isFinishing) return null
        @Suppress("DEPRECATION")
        return ProgressDialog(activity).apply {
            setTitle(title)
            // A null message falls back to the generic loading text, while the title is set as
            // given.
            setMessage(message ?: activity.getString(R.string.conanlive_loading))
            isIndeterminate = true
        }
    }

    @JvmStatic
    fun dismissWithTryCatch(dialog: Dialog?) {
        // Dismissing after the activity's window is gone throws IllegalArgumentException. It is
        // swallowed so teardown code can call this at any time, with null too.
        try {
            dialog?.dismiss()
        } catch (e: IllegalArgumentException) {
            // The dialog's window is already gone with its activity.
        }
    }
}
