package com.zebra.android.ai.oral.eventbus

import com.zensazo.android.common.data.BaseData

/**
 * 老师状态变更事件
 */
data class TeacherState(
    val teacherLocation: String?,
    val state: String?,
    val keynoteCardState: String?,
    val skin: String?
) : BaseData()
