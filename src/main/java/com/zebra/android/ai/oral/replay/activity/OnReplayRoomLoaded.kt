package com.zebra.android.ai.oral.replay.activity

import com.zebra.android.ai.oral.data.AiOralRoom
import unnamed.AiOralRoomLogParams

/**
 * 房间拿到后绑定过程监控，并把 [AiOralRoom.formal] 同步到 [AiOralRoomLogParams] 与回看状态。
 */
suspend inline fun AiOralReplayActivity.onReplayRoomLoaded(room: AiOralRoom) {
    useCaseHolder.chatLoopMonitorUseCase.setRoom(room)
    // The room's log params and replay state get the same formal flag; keep both writes together.
    AiOralRoomLogParams.formal = room.formal
    replayState.formal = room.formal
}
