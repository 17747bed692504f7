/*
 * Emits Unit on UserEventFlows.refreshFlow, suspending the caller until the emit call returns.
 */
package com.vallenix.android.zebraenglish.logic

import com.zebra.android.user.UserEventFlows

suspend fun refreshOnUserChanged() {
    UserEventFlows.refreshFlow.emit(Unit)
}
