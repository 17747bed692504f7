package com.zebra.android.ai.oral.recognize

import com.zensazo.android.common.data.BaseData

/**
 * 语音识别连接stats
 */
data class RecognizerConnectionStats(
    val hasNet: Boolean,
    val wsConns: List<ClogWsConn>
) : BaseData()
