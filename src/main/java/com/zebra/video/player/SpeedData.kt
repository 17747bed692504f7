package com.zebra.video.player

import com.zensazo.android.common.data.BaseData

/**
 * The play speeds a video offers, in percent of normal speed.
 */
data class SpeedData(val speedList: IntArray? = null) : BaseData()
