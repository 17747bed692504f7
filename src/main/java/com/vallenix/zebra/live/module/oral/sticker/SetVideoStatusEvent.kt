package com.vallenix.zebra.live.module.oral.sticker

import com.zensazo.android.common.data.BaseData

/**
 * Button精灵 发送event，通知视频的显示
 *
 * @param showTeacherVideo 老师显示
 * @param showStudentVideo 学生显示
 */
data class SetVideoStatusEvent(
    val showTeacherVideo: Boolean? = null,
    val showStudentVideo: Boolean? = null
): BaseData()
