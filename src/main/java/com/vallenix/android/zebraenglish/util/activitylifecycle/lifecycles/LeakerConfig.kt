package com.vallenix.android.zebraenglish.util.activitylifecycle.lifecycles

import com.zensazo.android.common.data.BaseData

/**
 * [timeThreshold] 在onDestroy后懒清理多久
 */
data class LeakerConfig(
    val enable: Boolean,
    val timeThreshold: Long,
) : BaseData()
