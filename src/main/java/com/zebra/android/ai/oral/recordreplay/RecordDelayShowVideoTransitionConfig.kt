package com.zebra.android.ai.oral.recordreplay

import com.zensazo.android.common.data.BaseData

/**
 * 录音回放延时展示视频转场的配置
 */
data class RecordDelayShowVideoTransitionConfig(
    val enabled: Boolean = true,
    val delayShowVideoTransitionMs: Int = 1000,
) : BaseData()
