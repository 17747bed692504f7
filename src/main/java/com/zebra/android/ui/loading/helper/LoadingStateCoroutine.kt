package com.zebra.android.ui.loading.helper

import unnamed.ListLoadingViewHelper

internal class LoadingStateCoroutine(private val helper: ListLoadingViewHelper) {
    suspend fun invokeSuspend(): Boolean {
        val result = helper.loadMore()
        // No refresh layout to finish here, so no finish callback is passed
        helper.handleResult(result, null)
        // Only loadMore's boolean is returned; the list half of the pair is dropped.
        return result.first
    }
}
