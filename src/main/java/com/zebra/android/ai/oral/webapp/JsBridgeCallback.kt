/*
 * Adapts the last argument of a bridged call into a one-argument callback by casting it,
 * unchecked, on every invoke.
 */
package com.zebra.android.ai.oral.webapp

internal class JsBridgeCallback(
    private val lastArg: Any?,
) : Function1<Any?, Unit?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (lastArg as Function1<Any?, Unit>).invoke(value)
    }
}
