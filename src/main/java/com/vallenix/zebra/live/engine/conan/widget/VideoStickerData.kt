package com.vallenix.zebra.live.engine.conan.widget

import com.zensazo.android.common.data.BaseData

/**
 * One video sticker in the video-sticker widget's state JSON, named by its uuid.
 */
open class VideoStickerData : BaseData() {
    var uuid: Int = 0
}

/**
 * The sticker that the teacher is editing, and where (a page or a face-time video).
 */
class VideoStickerEditingInState : BaseData() {
    var sticker: VideoStickerData? = null
    var type: Int = 0
}
