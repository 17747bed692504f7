/*
 * Emits Unit on UserEventFlows.clearFlow, suspending the caller until the emit call returns.
 */
package com.vallenix.android.zebraenglish.logic

import com.zebra.android.user.UserEventFlows

suspend fun clearLastUser() {
    UserEventFlows.clearFlow.emit(Unit)
}
