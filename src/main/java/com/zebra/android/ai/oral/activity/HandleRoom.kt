package com.zebra.android.ai.oral.activity

import com.zebra.android.ai.oral.AiOralLiveNewFrogHelper
import com.zebra.android.ai.oral.data.AiOralRoom
import unnamed.WeChatShareBridge

internal fun handleRoom(activity: AiOralLiveActivity, room: AiOralRoom) {
    activity.liveComponent.useCaseHolder.chatLoopMonitorUseCase.setRoom(room)
    // Both flags live in shared singletons, so the latest room overwrites earlier values.
    WeChatShareBridge.formal = room.formal
    AiOralLiveNewFrogHelper.formal = room.formal
}
