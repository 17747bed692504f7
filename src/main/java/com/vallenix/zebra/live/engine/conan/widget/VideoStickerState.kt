/*
 * Holds the full video sticker state of a widget, decoded by parse from a WidgetState's JSON data.
 * It keeps sticker lists per page and for the student and teacher face-time views.
 */
package com.vallenix.zebra.live.engine.conan.widget

import com.zensazo.android.common.data.BaseData

import unnamed.JsonDecoder

/**
 * 视频贴纸状态全量数据
 */
class VideoStickerState : BaseData() {

    companion object {
        /**
         * 解析WidgetState
         */
        fun parse(widgetState: WidgetState): VideoStickerState {
            return JsonDecoder.fromJson(widgetState.data, VideoStickerState::class.java)
        }
    }


    /**
     * 视频贴纸列表,value为list,多个
     */
    var pageStickerListMap: Map<Int, List<VideoStickerData>>? = null

    var studentFaceTimeStickerList: List<VideoStickerData>? = null

    var teacherFaceTimeStickerList: List<VideoStickerData>? = null

    /**
     * On a new instance, editing starts as false and nextUUid as 0.
     */
    var editing: Boolean = false


    var editingSticker: VideoStickerEditingInState? = null

    var nextUUid: Int = 0

}
