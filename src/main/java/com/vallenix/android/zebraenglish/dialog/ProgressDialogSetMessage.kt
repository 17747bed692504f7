/*
 * Updates a shown loading view's message, using the same null-or-empty rule as ProgressDialog to
 * pick the plain or text white mode, and leaves landscape untouched.
 */
package com.vallenix.android.zebraenglish.dialog

import com.zebra.android.ui.loading.bean.ZLoadingViewMode
import unnamed.LoadingViewAttrs

internal class ProgressDialogSetMessage(private val msg: String?) : (LoadingViewAttrs) -> Unit {
    override fun invoke(attrs: LoadingViewAttrs) {
        attrs.content.set(msg)

        attrs.viewMode.set(
            if (msg.isNullOrEmpty()) {
                ZLoadingViewMode.GLOBAL_WHITE
            } else {
                ZLoadingViewMode.GLOBAL_WHITE_TEXT
            }
        )
    }
}
