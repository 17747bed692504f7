/*
 * Maps each incoming Episode to an Int and emits it downstream.
 */
package com.zebra.android.ai.oral.activity

import com.vallenix.zebra.live.common.data.course.Episode
import kotlinx.coroutines.flow.FlowCollector

internal class AiOralLiveActivityDebugFlowCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<Episode> {
    override suspend fun emit(value: Episode) {
        // A null student yields -1, the same value handleRoomId treats as no room.
        val roomId = value.student?.id ?: -1
        downstream.emit(roomId)
    }
}
