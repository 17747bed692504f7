/*
 * Wraps a Kotlin function as a LiveData Observer; two wrappers compare equal, with matching hash
 * codes, when they hold the same function object.
 */
package com.zebra.video.player.features.control

import androidx.lifecycle.Observer
import unnamed.HasFunctionDelegate

class FunctionObserver<T>(
    private val function: Function1<T, Unit>
) : Observer<T>, HasFunctionDelegate {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is HasFunctionDelegate && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
