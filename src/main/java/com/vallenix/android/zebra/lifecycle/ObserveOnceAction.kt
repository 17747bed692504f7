/*
 * Wraps a block as a function that runs it and always returns true.
 */
package com.vallenix.android.zebra.lifecycle

private class ObserveOnceAction(
    private val block: () -> Unit
) : () -> Boolean {
    override fun invoke(): Boolean {
        block()
        return true
    }
}
