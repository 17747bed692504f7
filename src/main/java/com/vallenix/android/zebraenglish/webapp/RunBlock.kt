/*
 * Runs a suspending block with the given scope as its receiver, inside the caller's coroutine.
 */
package com.vallenix.android.zebraenglish.webapp

import kotlinx.coroutines.CoroutineScope

private suspend fun runBlock(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit,
) {
    return scope.block()
}
