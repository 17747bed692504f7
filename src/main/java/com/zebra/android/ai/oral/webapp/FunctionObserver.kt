/*
 * Wraps a function as an Observer whose equality and hash follow the wrapped function. Two
 * wrappers around the same function therefore compare equal, so either one can stand in for the
 * other in lookups.
 */
package com.zebra.android.ai.oral.webapp

import androidx.lifecycle.Observer
import unnamed.HasFunctionDelegate

/**
 * Observer 包装，用 FunctionDelegate 实现 equals 与 hashCode
 */
internal class FunctionObserver<T>(private val callback: (T?) -> Unit) : Observer<T>, HasFunctionDelegate {
    override fun getFunctionDelegate(): Function<*> = callback

    override fun onChanged(value: T) {
        callback.invoke(value)
    }

    /**
     * Matches any Observer that exposes the same function delegate, not only FunctionObserver
     * instances.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is HasFunctionDelegate && this.callback == other.functionDelegate
    }

    override fun hashCode(): Int {
        return this.callback.hashCode()
    }
}
