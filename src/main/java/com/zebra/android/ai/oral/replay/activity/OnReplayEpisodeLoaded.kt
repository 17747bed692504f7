package com.zebra.android.ai.oral.replay.activity

import com.vallenix.zebra.live.common.data.course.Episode
import unnamed.AiOralRoomLogParams

/**
 * 将 episode 的 roomBizType 写入 [AiOralRoomLogParams.roomBizType]。
 */
suspend inline fun AiOralReplayActivity.onReplayEpisodeLoaded(episode: Episode) {
    // Each loaded episode overwrites the roomBizType the room's log params hold.
    AiOralRoomLogParams.roomBizType = episode.roomBizType
}
