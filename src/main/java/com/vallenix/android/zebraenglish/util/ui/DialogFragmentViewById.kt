/*
 * Finds a view by id in the fragment's dialog on each call; throws if dialog or view is null.
 */
package com.vallenix.android.zebraenglish.util.ui

import android.view.View
import androidx.fragment.app.DialogFragment

internal class DialogFragmentViewById (
    private val fragment: DialogFragment,
    private val id: Int
): () -> View {
    override fun invoke(): View {
        return fragment.dialog?.findViewById<View>(id)!!
    }
}
