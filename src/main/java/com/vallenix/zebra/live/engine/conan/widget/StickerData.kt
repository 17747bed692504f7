package com.vallenix.zebra.live.engine.conan.widget

import com.zensazo.android.common.data.BaseData

/**
 * One sticker in the sticker widget's state JSON: its ordinal on the page and the image's url.
 */
open class StickerData : BaseData() {
    var ordinal: Int = 0
    var url: String? = null
}
