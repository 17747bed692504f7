/*
 * Holds one covered time range whose start and end are both inclusive and may be null.
 */
package com.zebra.android.ai.oral.replay.model

import com.zensazo.android.common.data.BaseData

data class LiveReplayCleanDuration(
    /** 覆盖区间的开始时间（包含） */
    val startTimeInclude: Long?,
    /** 覆盖区间的结束时间（包含） */
    val endTimeInclude: Long?
) : BaseData()
