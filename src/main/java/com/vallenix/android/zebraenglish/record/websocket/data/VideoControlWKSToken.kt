package com.vallenix.android.zebraenglish.record.websocket.data

import com.zensazo.android.common.data.BaseData

/**
 * A keyword the video-control keyword socket spotted in the child's speech.
 */
class VideoControlWKSToken : BaseData() {
    var keyword: String? = null
}
