package com.zebra.service.recognize

import android.os.Looper
import com.vallenix.android.zebraenglish.record.data.ScoreResult
import com.vallenix.android.zebraenglish.record.websocket.data.BaseDownstreamMessage
import com.vallenix.android.zebraenglish.record.websocket.data.InitUpstreamMessage
import com.vallenix.android.zebraenglish.record.websocket.data.ScoreDownstreamMessage
import com.zebra.localserver.SpeechScoringServer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import unnamed.BaseAudioRecognizer
import unnamed.JsonUtils
import unnamed.LogManager
import unnamed.ScoreResultCallback

/**
 * A recognizer from the recognize service records the microphone, streams it to the scoring
 * socket and answers the score: high for speech, low for silence.
 */
@RunWith(RobolectricTestRunner::class)
class RecognizeServiceRecognizerTest {

    /** The microphone hands a 440 Hz tone (speech's stand-in), or silence. */
    private fun microphone(loud: Boolean) {
        var sample = 0
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInDirectBuffer(buffer: ByteBuffer, sizeInBytes: Int, isBlocking: Boolean): Int {
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    repeat(sizeInBytes / 2) {
                        buffer.putShort(if (loud) (sin(2 * PI * 440 * sample++ / 16000) * 8000).toInt().toShort() else 0)
                    }
                    Thread.sleep(5)
                    return sizeInBytes
                }
            }
        }
    }

    /** Says "hello" to the recognizer for half a second once its socket is open, then stops; its answer. */
    private fun score(recognizer: BaseAudioRecognizer<ScoreResult>): ScoreResult? {
        var answer: ScoreResult? = null
        recognizer.startSendAudio(InitUpstreamMessage().apply { setText("hello") }, object : ScoreResultCallback<ScoreResult> {
            override fun onSuccess(result: ScoreResult) {
                answer = result
            }
        })
        val deadline = System.currentTimeMillis() + 20_000
        while (recognizer.helper.webSocketRef.get()?.isConnected != true && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(500)
        recognizer.stopSendAudio()
        while (answer == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return answer
    }

    @Test
    fun recognizersScoreSpeechAndSilence() {
        // As the start hands the app to the common code and registers the scoring messages' reader.
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        JsonUtils.registerMapper(BaseDownstreamMessage::class.java, BaseDownstreamMessage.JsonMapper())
        SpeechScoringServer.start().pointAppAtServer()

        microphone(loud = true)
        val speaking = RecognizeServiceApi.createSpeakingAudioRecognizer()
        val speech = score(speaking) as ScoreDownstreamMessage
        assertEquals("hello", speech.text)
        assertTrue("score ${speech.score}", speech.score >= 80)
        // The same recognizer's next session sends its opening message again.
        assertEquals("hello", (score(speaking) as ScoreDownstreamMessage).text)

        microphone(loud = false)
        val silence = score(RecognizeServiceApi.createNormalAudioRecognizer(1) as BaseAudioRecognizer<ScoreResult>)
        assertEquals(0, silence!!.score)
    }
}
