/*
 * Function object that looks up a view by id in a dialog on each call.
 */
package com.vallenix.android.zebraenglish.util.ui

import android.app.Dialog
import android.view.View

internal class DialogViewById (
    private val dialog: Dialog,
    private val id: Int
): () -> View {
    override fun invoke(): View {
        return dialog.findViewById(id)
    }
}
