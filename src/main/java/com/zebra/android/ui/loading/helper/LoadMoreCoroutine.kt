/*
 * Loads more through the helper, then lets handleResult end the layout's load-more through the
 * finish callback built here.
 */
package com.zebra.android.ui.loading.helper

import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ListLoadingViewHelper

internal class LoadMoreCoroutine(private val helper: ListLoadingViewHelper, private val refreshLayout: RefreshLayout) {
    suspend fun invokeSuspend(): Unit = helper.handleResult(helper.loadMore(), LoadMoreFinishFunction(refreshLayout))
}
