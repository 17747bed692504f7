/*
 * Packs a flag and an engine status into one pair, the shape updateMaskVisibility destructures.
 */
package com.zebra.android.ai.oral.activity

import com.zebra.android.ai.oral.data.EngineConnectionStatus

internal suspend fun combineConnectionState(
    value: Boolean,
    status: EngineConnectionStatus,
): Pair<Boolean, EngineConnectionStatus> {
    return value to status
}
