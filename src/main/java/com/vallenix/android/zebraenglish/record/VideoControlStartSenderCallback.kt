/*
 * Opens a new speech web socket for a video-control recognizer and stores it in the recognizer's
 * reference so other code can reach it. It then waits on the recognizer's send queue and sends the
 * given upstream message as JSON.
 */
package com.vallenix.android.zebraenglish.record

import com.vallenix.android.zebraenglish.record.websocket.data.BaseUpstreamMessage
import unnamed.TreeLogger
import unnamed.SpeechSocketListener
import unnamed.SpeechWebSocket
import unnamed.VideoControlAudioRecognizer

// video control
private class VideoControlStartSenderCallback(
    private val recognizer: VideoControlAudioRecognizer,
    private val message: BaseUpstreamMessage
) : () -> Unit {
    override fun invoke() {
        TreeLogger.tag("VideoControlAudioRec").info(
            "startSenderThread, isConnected: " + recognizer.webSocketRef.get()?.isConnected()
        )
        val url = recognizer.webSocketUrl
        val socket = SpeechWebSocket(url, false)
        recognizer.webSocketRef.set(socket)
        socket.listener = SpeechSocketListener(socket, recognizer)
        socket.connect()
        socket.autoReconnect = false
        // The item taken from the queue is discarded; this call only decides when the message
        // below is sent.
        recognizer.sendQueue.take()

        TreeLogger.tag("VideoControlAudioRec").info("socket connect")

        socket.sendMessage(message.writeJson())
    }
}
