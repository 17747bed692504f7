package com.zebra.android.ai.oral.replay.activity

import com.zebra.android.ai.oral.data.AiOralRoom
import unnamed.WeChatShareBridge

/**
 * 房间拿到后绑定过程监控，并把 [AiOralRoom.formal] 同步到 [WeChatShareBridge] 与回看状态。
 */
suspend inline fun AiOralReplayActivity.onReplayRoomLoaded(room: AiOralRoom) {
    host.useCaseHolder.chatLoopMonitorUseCase.bind(room)
    // The share bridge and replay state get the same formal flag; keep both writes together.
    WeChatShareBridge.formal = room.formal
    replayState.formal = room.formal
}
