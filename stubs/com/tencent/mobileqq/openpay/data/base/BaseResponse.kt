// Stand-in for the QQ wallet open API (not served): the answer of a payment.
package com.tencent.mobileqq.openpay.data.base

open class BaseResponse(@JvmField val retCode: Int = -1, @JvmField val retMsg: String? = null) {
    fun isSuccess() = retCode == 0

    companion object {
        const val EXTRA_RET_CODE = "_mqqpay_baseresp_retcode"
        const val EXTRA_RET_MSG = "_mqqpay_baseresp_retmsg"
    }
}
