/*
 * Exposes a Boolean state as a function that reads its current value on each call.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.runtime.State

internal class IsScrollingProvider(private val scrollingState: State<Boolean>) : () -> Boolean {
    override fun invoke() = scrollingState.value
}
