/*
 * Runs the view model's refresh in a suspend call and hands back its pair result as is.
 */
package com.zebra.android.ui.loading.helper

import unnamed.LoadingViewModel

internal class OnCreateSecondCoroutine(private val viewModel: LoadingViewModel<*>) {
    suspend fun invokeSuspend(): Pair<Boolean, List<*>?> {
        return viewModel.refresh()
    }
}
