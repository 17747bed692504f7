/*
 * Each invocation forwards Unit to onReturn; the action carries no data of its own.
 */
package com.vallenix.android.zebraenglish.webapp

class ShowRightButtonAction(
    private val onReturn: (Unit) -> Unit
) : () -> Unit {
    override fun invoke() {
        onReturn(Unit)
    }
}
