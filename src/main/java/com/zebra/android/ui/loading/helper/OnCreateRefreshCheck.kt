/*
 * Returns true only when the view model's pageSource is non-null, otherwise false.
 */
package com.zebra.android.ui.loading.helper

import unnamed.LoadingViewModel

internal class OnCreateRefreshCheck(private val viewModel: LoadingViewModel<*>) : () -> Boolean {
    override fun invoke(): Boolean = viewModel.pageSource != null
}
