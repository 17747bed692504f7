package com.zebra.android.ai.oral.replay.model

import com.vallenix.zebra.live.common.data.episode.EpisodeReplayInfo
import com.zensazo.android.common.data.BaseData

/**
 *Description:网络数据模型
 */

data class NewEpisodeReplayInfoNetworkVO(
    val clean: Boolean,
    val cleanList: List<LiveReplayCleanDuration>?,
    val liveReplayInfoVO: EpisodeReplayInfo?,
    val startTime: Long
)  : BaseData()
