/*
 * Runs SendAudioTask against the local speech-scoring server on a worker thread while the test
 * thread acts as the recorder. The test thread serves queued PCM packets through the listener's
 * getData and stops the helper once the queue is empty and the socket is connected. It idles the
 * main looper until a result arrives or 20 s pass. Alternating voiced and silent packets must
 * score 40 to 50 with the text "hello", and a MusicSing session must fail for lack of an endpoint.
 */
package com.vallenix.android.zebraenglish.record

import android.os.Looper
import com.vallenix.android.zebraenglish.record.websocket.data.BaseDownstreamMessage
import com.vallenix.android.zebraenglish.record.websocket.data.InitUpstreamMessage
import com.vallenix.android.zebraenglish.record.websocket.data.ScoreDownstreamMessage
import com.zebra.localserver.SpeechScoringServer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlin.concurrent.thread
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AudioRecognizerHelper
import unnamed.JsonUtils
import unnamed.LogManager
import unnamed.RecognizeListener

/**
 * A speaking session streams its recorded audio to the scoring server and hears the score
 * (the share of the audio that is voice) with the text it was to say; a type with no endpoint fails.
 */
@RunWith(RobolectricTestRunner::class)
class SendAudioTaskTest {

    /**
     * Both listener callbacks write here. It is cleared at the start of each session, so
     * singleOrNull sees only that session's outcome.
     */
    private val results = ArrayList<Any?>()

    private fun session(type: RecognizerType, packets: ArrayDeque<ByteArray>): Any? {
        val helper = AudioRecognizerHelper<Any>()
        helper.recognizerType.set(type)
        helper.callbackRef.set(object : RecognizeListener<Any> {
            // The sender thread drains the queue while the test thread checks it, so both sides
            // lock the queue. A null return tells the sender no packet is waiting.
            override fun getData(): ByteArray? = synchronized(packets) { packets.removeFirstOrNull() }
            override fun onSuccess(result: Any?) { results.add(result) }
            override fun onFail(code: Int, message: String) { results.add("fail: $message") }
        })
        helper.started.set(true)
        results.clear()
        val sender = thread { SendAudioTask(helper, InitUpstreamMessage().apply { setText("hello") }, 0).invoke() }
        val deadline = System.currentTimeMillis() + 20_000
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            // The recording ends once all its audio is sent.
            if (synchronized(packets) { packets.isEmpty() } && helper.started.get() && helper.webSocketRef.get()?.isConnected == true) {
                Thread.sleep(100)
                helper.stop()
            }
            // Idling runs whatever work has been posted to the main looper, and the real sleep
            // gives the sender thread time to work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // The join is bounded, so a stuck sender cannot hang the test past 5 s.
        sender.join(5_000)
        // Returns null when no result arrived or more than one did, and the assertions then fail.
        return results.singleOrNull()
    }

    private fun pcm(samples: Int, loud: Boolean): ByteArray {
        val buffer = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        // A loud sample n is 8000·sin(0.3·n); a quiet one is 0.
        repeat(samples) { buffer.putShort(if (loud) (8000 * sin(it * 0.3)).toInt().toShort() else 0) }
        return buffer.array()
    }

    @Test
    fun speakingIsScoredAndATypeWithoutEndpointFails() {
        // As the start (InitYtkStartUp) hands the app to the common code.
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        // As the start's JsonMapperStartUp registers the scoring messages' reader.
        JsonUtils.registerMapper(BaseDownstreamMessage::class.java, BaseDownstreamMessage.JsonMapper())
        SpeechScoringServer.start().pointAppAtServer()

        val voiced = pcm(1600, true)
        // Four packets of 1600 samples each, two voiced and two silent, make half the audio voice.
        // A score near 50 is expected, hence the 40..50 range.
        val score = session(RecognizerType.Speaking, ArrayDeque(listOf(voiced, pcm(1600, false), voiced, pcm(1600, false))))
        assertEquals("hello", (score as ScoreDownstreamMessage).text)
        assertEquals(true, score.score in 40..50)

        assertEquals("fail: no endpoint for MusicSing", session(RecognizerType.MusicSing, ArrayDeque()))
    }
}
