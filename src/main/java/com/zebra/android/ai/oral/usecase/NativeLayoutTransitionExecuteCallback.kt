/*
 * Ignores any throwable, null or not; invoking it does nothing.
 */
package com.zebra.android.ai.oral.usecase

private object NativeLayoutTransitionExecuteCallback : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) = Unit
}
