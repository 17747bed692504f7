/*
 * Treats a replay record status as successful exactly when its error code is zero.
 */
package com.zebra.android.ai.oral.recordreplay

import unnamed.ReplayRecordStatus

internal class ReplayStatusSuccessPredicate : suspend (ReplayRecordStatus) -> Boolean {
    override suspend fun invoke(status: ReplayRecordStatus): Boolean = status.errorCode == 0
}
