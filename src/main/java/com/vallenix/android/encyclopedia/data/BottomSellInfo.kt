/*
 * Holds optional vipSaleInfo, pediaSaleInfo and preOrderInfo parts plus an expGroup string, and
 * derives a discount flag.
 */
package com.vallenix.android.encyclopedia.data

import com.zensazo.android.common.data.BaseData

data class BottomSellInfo(
    val vipSaleInfo: VipSaleInfoVO? = null,
    val pediaSaleInfo: PediaSaleInfo? = null,
    val preOrderInfo: PreOrderInfoVO? = null,
    val expGroup: String? = null,
) : BaseData() {

    /**
     * True only if either sale's priceInfo reports useCountDown; preOrderInfo is ignored and null
     * parts count as false.
     */
    val hasDiscount: Boolean
        get() = vipSaleInfo?.priceInfo?.useCountDown() == true ||
                pediaSaleInfo?.priceInfo?.useCountDown() == true
}
