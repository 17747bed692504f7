/*
 * Wraps a Compose State<Boolean> as a no-argument function that reads its current value on each
 * call.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.runtime.State

class HDPracticeIsScrollingProvider(val scrolling: State<Boolean>) : () -> Boolean {
    override fun invoke() = scrolling.value
}
