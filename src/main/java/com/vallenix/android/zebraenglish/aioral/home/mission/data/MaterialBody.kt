/*
 * Carries one material card's display fields, keyed by an integer card type, and formats its
 * optional price text.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.data

import com.zensazo.android.common.data.BaseData

data class MaterialBody(
    val cardType: Int,
    val productName: String?,
    val webUrl: String?,
    val smallImageUrl: String?,
    val bigImageUrl: String?,
    val productDesc: String?,
    val tag: String?,
    val content: String? = null,
    val subContent: String? = null
) : BaseData() {

    companion object {
        const val CARD_TYPE_TRIAL = 0
        const val CARD_TYPE_SYSTEM = 1
    }

    /**
     * Empty or null content yields ""; otherwise one leading ￥ is ensured: "99" gives "￥99", "￥99"
     * stays.
     */
    fun getPriceWithRMBSignal(): String {
        if (content.isNullOrEmpty()) {
            return ""
        }
        return if (content.startsWith("￥")) content else "￥$content"
    }

}
