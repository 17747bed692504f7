/*
 * Holds one sale-section card as a data class in which every field is nullable, and subContent and
 * promotionActivityInfos default to null when not passed.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.data

import androidx.annotation.Keep
import com.zensazo.android.common.data.BaseData

@Keep
data class OralSectionCard(
    val cardId: Int?,
    val title: String?,
    val subTitle: String?,
    val webApp: Boolean?,
    val content: String?,
    val subContent: String? = null,
    val tag: String?,
    val tagType: Int?,
    val cardType: Int?,
    val link: String?,
    val imgUrl: String?,
    val promotionActivityInfos: List<PromotionActivityInfo>? = null,
) : BaseData() {

    companion object {

        // 体验课 卡片类型为5
        const val TRIAL_CLASS_CARD_TYPE = 5
        // 系统课 卡片类型为6
        const val SYSTEM_CLASS_CARD_TYPE = 6
    }
}
