/*
 * Shows one non-cancelable download progress dialog on the current activity, updates its bar and
 * percent text, and tears it down. setLoading(true) builds and shows the dialog, then resets
 * progress to 0. setProgress pushes values only while the captured activity is still current and
 * alive. setLoading(false), the close button and dismiss all release the held views and activity.
 * State lives in this singleton's fields, so the showing flag is what blocks a second dialog.
 */
package com.zebra.android.service.zebraUpgrade.config

import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.zebra.android.R
import com.zebra.android.common.base.YtkActivity
import unnamed.ActivityStack
import unnamed.LoadingView
import unnamed.runIfAlive

object DownloadAppProgressDialog : LoadingView {
    var dialog: AlertDialog? = null
    var progressBar: ProgressBar? = null
    var progressValueText: TextView? = null
    var activity: YtkActivity? = null
    private var showing = false
    private var progress = 0;

    override fun setLoading(loading: Boolean) {
        // Loading finished: hide the dialog and clear its state.
        if (!loading) {
            dismiss()
            return
        }
        // While a dialog is showing, further calls to show it are ignored.
        if (showing) {
            return
        }
        if (loading) {
            val downloadLayout = R.layout.download_apk_progressbar
            // The current activity is captured so setProgress can later tell whether the user has
            // left it.
            activity = ActivityStack.getInstance().currentActivity
            activity?.runIfAlive {
                val builder = AlertDialog.Builder(activity, R.style.TransparentDialog)
                val view: LinearLayout =
                    LayoutInflater.from(activity).inflate(downloadLayout, null) as LinearLayout
                progressBar = view.findViewById(R.id.download_progress_bar)
                progressValueText = view.findViewById(R.id.download_progress_value)
                val cancelButton = view.findViewById<ImageView?>(R.id.cancelBtn)
                // The close button repeats dismiss's clean-up, including resetting showing, so a
                // later setLoading(true) can build a new dialog.
                cancelButton?.setOnClickListener {
                    activity.runIfAlive {
                        dialog?.dismiss()
                    }
                    dialog = null
                    progressBar = null
                    progressValueText = null
                    activity = null
                    showing = false
                }
                builder.setCancelable(false)
                dialog = builder.setView(view).create()
                dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog?.show()
                showing = true;
            }
            // Starts the new dialog at 0%; for example, if an earlier download stopped at 73, the
            // bar and text are reset to 0.
            setProgress(0)
        }
    }

    override fun setProgress(progress: Int) {
        // Stored even when the dialog is gone.
        this.progress = progress
        // For example, after the user moves to another activity, currentActivity no longer
        // matches, so the next update dismisses the dialog instead of writing to stale views.
        if (activity == ActivityStack.getInstance().currentActivity &&
            activity?.isFinishing != true &&
            activity?.isDestroyed != true
        ) {
            progressValueText?.setText("$progress%")
            progressBar?.setProgress(progress, true)
        } else {
            dismiss()
        }
    }

    override fun dismiss() {
        activity.runIfAlive {
            dialog?.dismiss()
        }
        dialog = null
        progressBar = null
        progressValueText = null
        activity = null
        showing = false
    }
}
