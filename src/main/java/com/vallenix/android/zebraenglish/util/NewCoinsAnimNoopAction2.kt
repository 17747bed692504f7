/*
 * Another callable object that does nothing when invoked, usable as a callback.
 */
package com.vallenix.android.zebraenglish.util

object NewCoinsAnimNoopAction2 : () -> Unit {
    override fun invoke() {

    }
}
