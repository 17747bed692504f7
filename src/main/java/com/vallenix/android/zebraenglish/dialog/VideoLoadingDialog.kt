/*
 * Shows a loading dialog that the user cannot cancel, with back presses handled by
 * BackKeyListener. innerCreateDialog reads the optional "dialog_text" argument and installs the
 * lazily inflated layout, and afterViewsInflate puts that text in the layout's text view when it
 * is present.
 */
package com.vallenix.android.zebraenglish.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import unnamed.BackKeyListener
import unnamed.BaseDialogFragment2
import unnamed.LessonLayouts
import unnamed.ProgressCapable
import unnamed.ThemeRes
import unnamed.ZLoadingViewIds

class VideoLoadingDialog : BaseDialogFragment2(), ProgressCapable {

    /**
     * Inflated once, on first access, with no parent view.
     */
    private val rootView by lazy {
        LayoutInflater.from(activityNullable)
                .inflate(LessonLayouts.zebra_video_dialog_progress, null)
    }

    private val dialogTextView by lazy {
        rootView.findViewById<TextView>(ZLoadingViewIds.dialog_text)
    }
    /**
     * When this stays null, the text from the layout is left as it is.
     */
    private var dialogText: String? = null
    private var backView: View? = null
    val backAction: (() -> Unit) = {}

    override fun afterViewsInflate(dialog: Dialog) {
        super.afterViewsInflate(dialog)
        dialogText?.let {
            dialogTextView.text = it
        }
    }

    override fun getDialogStyle(): Int = ThemeRes.YtkBase_Theme_Dialog

    override fun innerCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.run {
            dialogText = getString("dialog_text")
        }
        val fullDialog = Dialog(requireActivity(), ThemeRes.YtkBase_Theme_Dialog)
        fullDialog.setContentView(rootView)
        val textView = dialogTextView
        // Neither the system back action nor a touch outside closes the dialog.
        fullDialog.setCancelable(false)
        fullDialog.setCanceledOnTouchOutside(false)
        fullDialog.setOnKeyListener(BackKeyListener(this))
        return fullDialog
    }

    fun setBackView(customBackView: View?) {
        backView = customBackView
    }
}
