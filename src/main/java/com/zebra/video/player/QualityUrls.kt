package com.zebra.video.player

import com.zensazo.android.common.data.BaseData

/**
 * The addresses of one video in each quality the player can switch to; a quality without an
 * address is not offered.
 */
data class QualityUrls(
    val sdVideoUrl: String? = null,
    val hdVideoUrl: String? = null,
    val udVideoUrl: String? = null,
    val uhdVideoUrl: String? = null,
) : BaseData()
