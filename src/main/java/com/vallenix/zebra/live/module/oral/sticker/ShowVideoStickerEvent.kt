package com.vallenix.zebra.live.module.oral.sticker

import com.zensazo.android.common.data.BaseData

/**
 * 1v1 、1vn 直播间视频精灵显示配置
 *
 * @param showPdfSticker 是否显示pdf精灵
 * @param showTeacherVideoSticker 是否显示老师视频
 * @param showStudentVideoSticker 是否显示学生视频
 * @param showDragSticker 是否有精灵拖动功能
 */
data class ShowVideoStickerEvent(
    val showPdfSticker: Boolean = true,
    val showTeacherVideoSticker: Boolean = true,
    val showStudentVideoSticker: Boolean = true,
    val showDragSticker: Boolean = true
): BaseData()
