package com.zebra.video.player

import com.zensazo.android.common.data.BaseData

/**
 * What the TV projection plays of a video: its address in HD.
 */
data class TvProjectionVideoUrls(val originVideoUrlHd: String? = null) : BaseData()
