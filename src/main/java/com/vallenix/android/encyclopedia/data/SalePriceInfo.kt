package com.vallenix.android.encyclopedia.data

import com.zensazo.android.common.data.BaseData

/**
 * The price of an offer; a discount with an end time shows a countdown until then.
 */
class SalePriceInfo : BaseData() {
    var countDownEndTime: Long = 0

    fun useCountDown(): Boolean = countDownEndTime > System.currentTimeMillis()
}
