package com.vallenix.android.zebraenglish.aioral.home.redeem.data

import com.zensazo.android.common.data.BaseData

/**
 * 判断兑换码是否合法接口返回
 */
data class RedeemCheckResult(
    val qualified: Boolean, // 兑换码是否合法
    val popImgUrl: String?, // 弹出图片
    val message: String?, // 错误文案
    val jumpUrl: String? // 跳转链接
) : BaseData()
