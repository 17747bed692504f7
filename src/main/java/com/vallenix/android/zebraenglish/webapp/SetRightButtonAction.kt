/*
 * A no-argument function object; each invocation calls onReturn(Unit) and does nothing else.
 */
package com.vallenix.android.zebraenglish.webapp

class SetRightButtonAction(
    private val onReturn: (Unit) -> Unit
) : () -> Unit {
    override fun invoke() {
        onReturn(Unit)
    }
}
