/*
 * Pushes a newly received room into the chat loop monitor and copies its formal flag into both
 * logging holders.
 */
package com.zebra.android.ai.oral.activity

import com.zebra.android.ai.oral.AiOralLiveNewFrogHelper
import com.zebra.android.ai.oral.data.AiOralRoom
import unnamed.AiOralRoomLogParams

internal fun handleRoom(activity: AiOralLiveActivity, room: AiOralRoom) {
    activity.useCaseHolder.chatLoopMonitorUseCase.setRoom(room)
    AiOralRoomLogParams.formal = room.formal
    AiOralLiveNewFrogHelper.formal = room.formal
}
