package com.zebra.android.ai.oral.replay.activity

import com.vallenix.zebra.live.common.data.course.Episode
import unnamed.WeChatShareBridge

/**
 * 将 episode 的 roomBizType 写入 [WeChatShareBridge.roomBizType]。
 */
suspend inline fun AiOralReplayActivity.onReplayEpisodeLoaded(episode: Episode) {
    // Each loaded episode overwrites the roomBizType the share bridge holds.
    WeChatShareBridge.roomBizType = episode.roomBizType
}
