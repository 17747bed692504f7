package com.vallenix.android.zebraenglish.payment.data

import com.zensazo.android.common.data.BaseData

/** The order the server prepared: its id and the parameters the payment app is called with. */
class PrepayResponse : BaseData() {
    var paymentId: Long = 0
    var prepayParams: Map<String, String>? = null
}
