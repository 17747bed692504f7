/*
 * A sealed set of two recorded events: a touch record, holding an action code plus its current and
 * start points, and a RiveRecordEvent, holding one trigger string.
 */
package com.zebra.android.ai.oral.usecase.rivetouch

import com.zensazo.android.common.data.BaseData

sealed class RecordEvent : BaseData() {

    data class TouchRecordEvent(
        val touchType: Int, // ACTION_DOWN, ACTION_UP or ACTION_MOVE
        val curPoint: TouchPoint,
        val startPoint: TouchPoint,
    ) : RecordEvent() {
        companion object {
            const val ACTION_DOWN = 0
            const val ACTION_UP = 1
            const val ACTION_MOVE = 2
        }
    }

    data class RiveRecordEvent(val trigger: String) : RecordEvent()
}
