package com.vallenix.android.zebraenglish.record.websocket.data

import android.util.Base64

/**
 * One packet of recorded audio, Base64 in JSON; the packet comes first in the JSON, so the socket's
 * log leaves the audio out.
 */
class DataUpstreamMessage : BaseUpstreamMessage(TYPE_DATA) {
    private val packet = Packet()

    fun setPacketData(data: ByteArray, size: Int) {
        packet.data = Base64.encodeToString(data, 0, size, Base64.NO_WRAP)
    }

    fun setPacketIndex(index: Int) {
        packet.index = index
    }

    private class Packet {
        var index = 0
        var data = ""
    }
}
