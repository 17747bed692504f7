package com.vallenix.android.zebraenglish.web.commonweb

import com.zensazo.android.common.data.BaseData

/** The prepay parameters of a page's WeChat payment, under the names WeChat's pay request takes. */
class WeChatPayment(
    val `package`: String?,
    val appid: String?,
    val sign: String?,
    val partnerid: String?,
    val prepayid: String?,
    val noncestr: String?,
    val timestamp: String?
) : BaseData()
