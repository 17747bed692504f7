package unnamed

import com.vallenix.android.zebraenglish.record.IAudioRecorder
import com.vallenix.android.zebraenglish.record.RecognizerType
import com.vallenix.android.zebraenglish.record.SendAudioTask
import com.vallenix.android.zebraenglish.record.websocket.data.BaseUpstreamMessage
import com.zebra.service.recognize.RecognizeServiceApi
import kotlin.concurrent.thread

/**
 * A recognizer of the recognize service over its session helper ([AudioRecognizerHelper]): a session
 * records the microphone (the service's recorder, 16-bit PCM), and a [SendAudioTask] opens the socket
 * of the recognizer's [type], sends the session's message and then the recorded audio until the
 * recording ends; the socket's answer comes to the callback.
 */
abstract class BaseAudioRecognizer<S>(
    val helper: AudioRecognizerHelper<S>,
    private val type: RecognizerType,
    private val subject: Int = 0,
) : Mapping<Any, S> {

    private val recorder: IAudioRecorder = RecognizeServiceApi.createAudioRecorder().apply {
        setEncoderType(0)
        enableEncode()
    }

    override fun startSendAudio(message: Any, callback: ScoreResultCallback<S>) {
        helper.recognizerType.set(type)
        helper.paused.set(false)
        helper.callbackRef.set(object : RecognizeListener<S> {
            override fun getData(): ByteArray? = recorder.getAudioBuffer()?.let { buffer ->
                ByteArray(buffer.remaining()).also { buffer.get(it); recorder.recycleBuffer(buffer) }
            }

            override fun onSuccess(result: S) = callback.onSuccess(result)

            override fun onFail(code: Int, message: String) = callback.onFail(code, message)
        })
        helper.started.set(true)
        recorder.start()
        thread(name = "SendAudioTask") { SendAudioTask(helper, message as BaseUpstreamMessage, subject).invoke() }
    }

    override fun stopSendAudio() {
        recorder.stop()
        helper.stop()
    }

    override fun cancelSendAudio() {
        helper.paused.set(true)
        stopSendAudio()
        helper.webSocketRef.getAndSet(null)?.close2()
    }
}
