package com.zebra.android.ai.oral.recognize

import com.zensazo.android.common.data.BaseData

/**
 * 语音识别连接stat
 */
data class ClogWsConn(
    val connected: Boolean,
    val successDurationMs: Long,
    val failDurationMs: Long,
    val failReason: String,
) : BaseData()
