/*
 * Bundles the quality URLs, an optional high-quality hint flag, watermark, subtitle, TV projection
 * URLs and title into one data object, and copies them field for field into a VideoPlayData
 * through toVideoPlayData.
 */
package com.zebra.video.player

import com.vallenix.android.zebraenglish.episode.data.VideoWatermarkVO
import com.zensazo.android.common.data.BaseData
import subtitleFile.TimedTextObject

data class VideoPlayDataParams(
    /** 各画质的 URL; */
    val qualityUrls: QualityUrls,
    /** 是否启用高画质提示; */
    val enableHighQualityHint: Boolean? = null,
    /** 水印数据; */
    val waterMarkData: VideoWatermarkVO? = null,
    /** 字幕; */
    val subtitle: TimedTextObject? = null,
    val tvProjectionVideoUrls: TvProjectionVideoUrls? = null,
    /** 视频标题; */
    val title: String? = null,
) : BaseData() {

    /**
     * Passes all six fields by name, so a field added to this class stays out of VideoPlayData
     * until it is added here too.
     */
    fun toVideoPlayData() = VideoPlayData(
        qualityUrls = qualityUrls,
        enableHighQualityHint = enableHighQualityHint,
        waterMarkData = waterMarkData,
        subtitle = subtitle,
        tvProjectionVideoUrls = tvProjectionVideoUrls,
        title = title,
    )
}
