/*
 * Each call returns the backing state's current scrolling flag rather than a copy captured
 * earlier.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.runtime.State

class ScrollingStateProvider(
    private val scrolling: State<Boolean>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return scrolling.value
    }
}
