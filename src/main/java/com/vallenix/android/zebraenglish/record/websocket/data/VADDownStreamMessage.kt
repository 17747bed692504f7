package com.vallenix.android.zebraenglish.record.websocket.data

/**
 * Voice activity the server detected in the audio so far: whether the child is speaking.
 */
class VADDownStreamMessage : BaseDownstreamMessage() {
    var speaking: Boolean = false
}
