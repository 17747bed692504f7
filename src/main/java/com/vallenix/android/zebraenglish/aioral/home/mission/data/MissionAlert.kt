/*
 * Alert text, confirm and cancel labels with their URLs, and a bizType; every field is optional
 * and defaults to null.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.data

import com.zensazo.android.common.data.BaseData

data class MissionAlert constructor(
    val title: String? = null,
    val message: String? = null,
    val confirmText: String? = null,
    val cancelText: String?= null,
    val confirmUrl: String?= null,
    val cancelUrl: String?= null,
    val bizType: String?= null
) : BaseData()
