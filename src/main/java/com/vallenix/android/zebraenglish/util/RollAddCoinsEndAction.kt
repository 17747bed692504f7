/*
 * Wraps an optional end callback and invokes it only when it is non-null.
 */
package com.vallenix.android.zebraenglish.util

class RollAddCoinsEndAction(private val onEnd: (() -> Unit)?) : () -> Unit {
    override operator fun invoke() {
        onEnd?.invoke()
    }
}
