package com.zebra.android.ai.oral.replay.model

import com.vallenix.zebra.live.common.data.episode.EpisodeReplayInfo
import com.zensazo.android.common.data.BaseData

/**
 *Description: 回放信息
 */
data class NewEpisodeReplayInfo(
    /** 是否清洗过 */
    val clean: Boolean,
    val cleanList: List<LiveReplayCleanDuration>?,
    val liveReplayInfoVO: EpisodeReplayInfo,
    val startTime: Long
) : BaseData()
