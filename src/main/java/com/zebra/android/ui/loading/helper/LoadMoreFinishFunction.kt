/*
 * Wraps a refresh layout as a Boolean callback that passes its flag straight to finishLoadMore.
 */
package com.zebra.android.ui.loading.helper

import com.scwang.smart.refresh.layout.api.RefreshLayout

internal class LoadMoreFinishFunction(private val refreshLayout: RefreshLayout) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        refreshLayout.finishLoadMore(success)
    }
}
