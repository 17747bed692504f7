package unnamed

import okhttp3.Response

/**
 * Hears the socket of a recognition session for its helper: the socket's opening lets the sender
 * start (SendAudioTask waits on the helper's queue), each message the server sends is handed to the
 * helper on the main thread, and a failure of the session's current socket ends the session.
 */
class RecognizeSocketListener(private val socket: SpeechRecognizeWebSocket, private val helper: AudioRecognizerHelper<*>) :
    ContextListener {

    override fun onOpen() {
        helper.audioQueue.put(Unit)
    }

    override fun onMessage(message: Any?) {
        if (message != null) {
            helper.mainHandler.post { helper.onServerMessage(message) }
        }
    }

    override fun onFailure(throwable: Throwable, response: Response?) {
        if (helper.webSocketRef.get() === socket) {
            helper.mainHandler.post(RecognizeFailureTask(helper, throwable, response))
        }
    }
}
