package com.zebra.android.ai.oral.recordreplay.model

import com.zensazo.android.common.data.BaseData

/** A part of a highlight that is not recorded, in the class's time (ms). */
data class ExcludedTimeRange(
    var startTime: Long,
    var endTime: Long,
) : BaseData()
