/*
 * Holds a start and end time as nullable Longs, so either end may be missing.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.data

import androidx.annotation.Keep
import com.zensazo.android.common.data.BaseData

@Keep
data class TimeRange(
    val startTime: Long?,
    val endTime: Long?,
) : BaseData()
