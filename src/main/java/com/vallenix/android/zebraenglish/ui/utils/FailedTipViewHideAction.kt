/*
 * Callback that hides a view and then runs the reload action; the view must be a FailedTipView, or
 * the cast throws.
 */
package com.vallenix.android.zebraenglish.ui.utils

import android.view.View
import com.vallenix.android.zebraenglish.ui.FailedTipView

private class FailedTipViewHideAction(
    private val view: View,
    private val onReload: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        (view as FailedTipView).visibility = View.GONE
        onReload()
    }
}
