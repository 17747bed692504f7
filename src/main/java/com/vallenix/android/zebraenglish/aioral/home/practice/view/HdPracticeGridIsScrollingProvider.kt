/*
 * Exposes a Compose Boolean state as a function that re-reads the value on each call.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.runtime.State

internal class HdPracticeGridIsScrollingProvider(
    private val scrolling: State<Boolean>
) : () -> Boolean {
    override fun invoke(): Boolean = scrolling.value
}
