package com.vallenix.android.zebraenglish.record.websocket.data

import com.zensazo.android.common.data.BaseData

/**
 * A message the app sends to a speech-scoring socket, written as JSON with its [type]: the session's
 * start (text to score and parameters), audio packets, then the stop.
 */
abstract class BaseUpstreamMessage(val type: Int) : BaseData() {
    companion object {
        const val TYPE_INIT = 1
        const val TYPE_DATA = 2
        const val TYPE_STOP = 3
    }
}
