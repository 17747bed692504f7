/*
 * Wraps a refresh layout as a Boolean callback that passes its flag straight to finishRefresh.
 */
package com.zebra.android.ui.loading.helper

import com.scwang.smart.refresh.layout.api.RefreshLayout

internal class RefreshFinishFunction(private val refreshLayout: RefreshLayout) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        refreshLayout.finishRefresh(success)
    }
}
