/*
 * A function object that passes every call straight to the back-click callback it was given.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

class ClickBackAction(private val onClickBack: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClickBack()
    }
}
