package com.vallenix.android.zebraenglish.episode.data

import com.zensazo.android.common.data.BaseData

/**
 * The watermark image a course video shows: whether to show it, its corner and its image; the
 * aspect ratio of the video places it.
 */
data class VideoWatermarkVO(
    val showWatermark: Boolean = false,
    val position: Int = 0,
    val imageUrl: String? = null,
    val aspectRatio: Float? = null,
) : BaseData()
