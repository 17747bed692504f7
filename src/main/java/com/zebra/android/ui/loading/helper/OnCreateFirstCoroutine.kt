/*
 * Suspends on the view model's refresh and returns its Boolean and nullable-list pair unchanged.
 */
package com.zebra.android.ui.loading.helper

import unnamed.LoadingViewModel

internal class OnCreateFirstCoroutine(private val viewModel: LoadingViewModel<*>) {
    suspend fun invokeSuspend(): Pair<Boolean, List<*>?> {
        return viewModel.refresh()
    }
}
