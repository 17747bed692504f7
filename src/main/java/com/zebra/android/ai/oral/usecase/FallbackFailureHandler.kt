/*
 * Saves the possibly null throwable in the shared reference, then fires the terminal callback with
 * it, so the reference is set first.
 */
package com.zebra.android.ai.oral.usecase

import kotlin.jvm.internal.Ref
import unnamed.OneShotCallback

internal class FallbackFailureHandler(
    private val fallbackFailure: Ref.ObjectRef<Throwable?>,
    private val terminal: OneShotCallback,
) : (Throwable?) -> Unit {
    override fun invoke(ex: Throwable?) {
        fallbackFailure.element = ex
        terminal.fire(ex)
    }
}
