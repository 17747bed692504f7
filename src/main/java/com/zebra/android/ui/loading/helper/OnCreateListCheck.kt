/*
 * Accepts every list, null or empty included, because invoke returns true without inspecting it.
 */
package com.zebra.android.ui.loading.helper

import unnamed.LoadingViewModel

internal class OnCreateListCheck(private val viewModel: LoadingViewModel<*>) : (List<Any?>?) -> Boolean {
    override fun invoke(list: List<Any?>?): Boolean = true
}
