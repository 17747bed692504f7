package com.vallenix.android.encyclopedia.data

import com.zensazo.android.common.data.BaseData

/**
 * The encyclopedia offer of a sale page.
 */
class PediaSaleInfo : BaseData() {
    var priceInfo: SalePriceInfo? = null
}
