/*
 * Turns the three replay inputs into the activity's room interface, doing nothing until every
 * input is present.
 */
package com.zebra.android.ai.oral.replay.activity

import com.vallenix.android.zebraenglish.util.ui.visible
import com.vallenix.zebra.live.common.data.course.Episode
import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.replay.model.NewEpisodeReplayInfo
import androidx.core.os.bundleOf
import com.zebra.android.ai.oral.AiOralRoomInterface

/**
 * 回看信息、房间、课次都就绪后，显示加载进度、记录时长并挂回看房间接口。
 */
suspend inline fun AiOralReplayActivity.onReplayInfoReady(
    info: NewEpisodeReplayInfo?,
    room: AiOralRoom?,
    episode: Episode?,
) {
    // With any input null, nothing is shown and the stored roomInterface stays unchanged.
    if (info != null && room != null && episode != null) {
        binding.loadingView.progressView.visible()
        replayState.duration = info.liveReplayInfoVO.duration

        // 构建回看房间接口，并写入回看信息。
        val roomInterface = AiOralRoomInterface(
            room,
            bundleOf(
                "liveEpisode" to episode,
                "offlineMode" to false
            ),
            liveContext.roomMessageHandler
        ).also {
            // Set the same liveReplayInfoVO whose duration went into replayState, so both agree.
            it.roomExtra.replaySetting.episodeReplayInfo = info.liveReplayInfoVO
        }
        // Published to the activity only after its replay info is set.
        this.roomInterface = roomInterface

    }
}
