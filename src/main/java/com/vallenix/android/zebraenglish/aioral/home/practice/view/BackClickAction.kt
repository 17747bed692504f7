/*
 * Function object forwarding each invocation to the wrapped back callback.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

internal class BackClickAction(private val onClickBack: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        onClickBack()
    }
}
