/*
 * Carries a promotion's tag, limit, description and countdown data; computed flags match the raw
 * status string and type number against the enum values below.
 */
package com.vallenix.android.zebraenglish.sale.data

import com.zensazo.android.common.data.BaseData

data class PromotionActivityInfo(
    // 活动有效区间
    val timeRange: TimeRange?,
    // 活动类型：1 普通活动，2 时间相关
    val activityTagType: Int?,
    // 活动标签文字
    val activityTag: String?,
    // 活动标签状态，包含：售罄
    val activityTagStatus: String?,
    // 倒计时标签
    val countdownTags: List<CountdownTag>? = null,
    // 是否有限量
    val limitCount: Boolean?,
    // 限量文字
    val limitCountTag: String?,
    // 优惠文案
    val promotionDesc: String?,
    // 活动结束倒计时时间
    val countdownEndTime: Long?
) : BaseData() {
    enum class ActivityTagStatus(val value: String) {
        SOLD_OUT("sold_out"),
        START_SOON("start_soon"),
        SELLING("selling")
    }

    enum class ActivityTagType(val value: Int) {
        Normal(1),
        Timer(2)
    }

    /**
     * False for a null status or any string other than "sold_out".
     */
    val isStateSoldOut: Boolean get() = activityTagStatus == ActivityTagStatus.SOLD_OUT.value
    /**
     * Null or 1 gives false; only 2 gives true.
     */
    val isTimerType: Boolean get() = activityTagType == ActivityTagType.Timer.value
}
