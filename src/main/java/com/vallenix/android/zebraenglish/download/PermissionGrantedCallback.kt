/*
 * Wraps a no-argument function and runs it whenever this is invoked.
 */
package com.vallenix.android.zebraenglish.download

private class PermissionGrantedCallback(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
