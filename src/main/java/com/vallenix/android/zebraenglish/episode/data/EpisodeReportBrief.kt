/*
 * Groups per-chapter status entries with an optional episode status, which defaults to null.
 */
package com.vallenix.android.zebraenglish.episode.data

import com.zensazo.android.common.data.BaseData

data class EpisodeReportBrief(
        val chapterStatusInfos: List<ChapterStatusInfo>?,
        val episodeStatusInfo: EpisodeStatusInfo? = null
) : BaseData()
