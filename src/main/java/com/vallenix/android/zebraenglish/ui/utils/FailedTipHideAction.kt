/*
 * Callback that sets the failed-tip view to GONE, freeing its layout space, and then runs the
 * reload action.
 */
package com.vallenix.android.zebraenglish.ui.utils

import android.view.View
import com.vallenix.android.zebraenglish.ui.FailedTipView

private class FailedTipHideAction(
    private val view: FailedTipView,
    private val onReload: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        view.visibility = View.GONE
        onReload()
    }
}
