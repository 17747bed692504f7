/*
 * Describes one promotion attached to a card. It holds a time window, tag text and tag type, sale
 * status, countdown tags and a count limit, and every field is nullable.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.data

import androidx.annotation.Keep
import com.zensazo.android.common.data.BaseData

@Keep
data class PromotionActivityInfo(
    val timeRange: TimeRange?,
    val activityTagType: Int?,
    val activityTag: String?,
    val activityTagStatus: String?,
    val countdownTags: List<CountdownTag>? = null,
    val limitCount: Boolean?,
    val limitCountTag: String?,
    val countdownEndTime: Long?,
) : BaseData() {

    /**
     * The value strings are what activityTagStatus holds. isStateSoldOut compares against
     * SOLD_OUT's string, so a null or unmatched status reads as not sold out.
     */
    enum class ActivityTagStatus(val value: String) {
        SOLD_OUT("sold_out"), START_SOON("start_soon"), SELLING("selling")
    }

    // 已售罄
    fun isStateSoldOut() = activityTagStatus == ActivityTagStatus.SOLD_OUT.value

    companion object {
        const val ONE_SECOND_MS = 1000L
        const val HALF_SECOND_MS = 500L

        const val TAG_TYPE_PLAIN = "plain"
        const val TAG_TYPE_TIME_FORMAT = "timeFormat"
    }

}
