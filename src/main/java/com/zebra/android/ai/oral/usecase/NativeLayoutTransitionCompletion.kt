/*
 * Awaits the given layout step, then always reports true.
 */
package com.zebra.android.ai.oral.usecase

internal suspend fun nativeLayoutTransitionCompleted(applyLayout: suspend () -> Unit): Boolean {
    applyLayout()
    return true
}
