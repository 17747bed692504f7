/*
 * Keeps one progress dialog for an activity while the room reconnects or refreshes, and shows
 * short success toasts. showProgress stores the dialog that DialogHelper creates;
 * dismissProgressDialog closes it and drops the reference.
 */
package com.vallenix.zebra.live.common.helper

import android.app.Activity
import android.app.Dialog
import android.widget.Toast
import com.vallenix.zebra.live.R

/**
 * The room's progress dialog while it (re)connects, and the word that it worked.
 */
class StatusDialogHelper(private val activity: Activity) {

    private var progressDialog: Dialog? = null

    fun showProgress(title: String?, message: String?) {
        // For a finishing activity DialogHelper returns null, so nothing shows and
        // isProgressShowing stays false.
        progressDialog = DialogHelper.createProgressDialog(activity, title, message)?.also { it.show() }
    }

    fun dismissProgressDialog() {
        DialogHelper.dismissWithTryCatch(progressDialog)
        progressDialog = null
    }

    /**
     * True only while a held dialog is on screen; false after dismissal or when none was created.
     */
    fun isProgressShowing(): Boolean = progressDialog?.isShowing == true

    fun showProgressDialogSuccess() {
        Toast.makeText(activity, R.string.conanlive_reconnect_success, Toast.LENGTH_SHORT).show()
    }

    fun showRefreshDialogSuccess() {
        Toast.makeText(activity, R.string.conanlive_refresh_success, Toast.LENGTH_SHORT).show()
    }
}
