package com.vallenix.android.encyclopedia.data

import com.zensazo.android.common.data.BaseData

/**
 * The VIP offer of a sale page.
 */
class VipSaleInfoVO : BaseData() {
    var priceInfo: SalePriceInfo? = null
}
