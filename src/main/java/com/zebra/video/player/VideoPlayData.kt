/*
 * Bundles what one video playback needs: the stream URLs by quality, plus optional speed,
 * watermark, subtitle, TV casting and error-report data, and callbacks for VIP checks and purchase
 * prompts.
 */
package com.zebra.video.player

import com.vallenix.android.zebraenglish.episode.data.VideoWatermarkVO
import com.vallenix.android.zebraenglish.errorreport.AnswerProcessInfoData
import com.zensazo.android.common.data.BaseData
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import subtitleFile.TimedTextObject
import unnamed.MediaPlayStore

/**
 * The mediaPlayStore default is fetched from MediaPlayerServiceApi on each construction unless one
 * is passed. The four var members can be reassigned after construction. canUse4K defaults to
 * false, and the 4K prompt defaults to doing nothing.
 */
data class VideoPlayData(
    val qualityUrls: QualityUrls,
    val speedData: SpeedData? = null,
    val waterMarkData: VideoWatermarkVO? = null,
    val errorReportBaseData: AnswerProcessInfoData? = null,
    val subtitle: TimedTextObject? = null,
    val tvProjectionVideoUrls: TvProjectionVideoUrls? = null,
    val title: String? = null,
    val mediaPlayStore: MediaPlayStore? = MediaPlayerServiceApi.getMediaPlayStore(),
    val enableHighQualityHint: Boolean? = null,
    val enableEngSubtitle: Boolean? = null,
    val courseId: Long? = null,
    var isVip: (() -> Boolean)? = null,
    var onNotVipPurchaseClick: (() -> Unit)? = null,
    var chnSubTitle: Boolean? = null,
    var enableChnSubtitle: Boolean? = null,
    val playOfflineVideo: Boolean = false,
    val canUse4K: () -> Boolean = { false },
    val onUhd4KNotVipClick: () -> Unit = {}
) : BaseData()
