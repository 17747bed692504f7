/*
 * Carries whether the redeem entry is visible and an optional code regex; DEFAULT_REGEX holds a
 * fixed pattern string.
 */
package com.vallenix.android.zebraenglish.aioral.home.redeem.data

import com.zensazo.android.common.data.BaseData

/**
 * 兑换入口配置
 */
data class RedeemConfig(
    val isVisible: Boolean, // 兑换入口是否可见
    val regularString: String? // 兑换码正则
) : BaseData() {

    companion object {
        const val DEFAULT_REGEX = "RC:/[A-Z0-9]{5}"
    }
}
