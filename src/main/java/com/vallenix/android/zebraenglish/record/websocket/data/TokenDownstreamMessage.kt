package com.vallenix.android.zebraenglish.record.websocket.data

/**
 * Recognized speech as the server's token JSON (its opCode, finalResult and extraInfo).
 */
class TokenDownstreamMessage : BaseDownstreamMessage() {
    var tokens: String? = null
}
