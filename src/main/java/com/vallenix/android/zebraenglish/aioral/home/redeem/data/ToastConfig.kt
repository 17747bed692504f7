package com.vallenix.android.zebraenglish.aioral.home.redeem.data

import com.zensazo.android.common.data.BaseData

/**
 * 识别到兑换码时的toast配置
 */
data class ToastConfig(
    val isVisible: Boolean,
    val instruction: String? // 识别到兑换码时的toast文案
) : BaseData()
