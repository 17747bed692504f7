package com.vallenix.android.zebraenglish.web.commonweb

import com.zensazo.android.common.data.BaseData

/** The prepay order of a page's Alipay payment. */
class AliPayment(val alipay_prepay: String?) : BaseData()
