/*
 * Wraps a back callback as a function object that forwards each call unchanged.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

class PracticeViewOnClickBack(private val onClickBack: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClickBack()
    }
}
