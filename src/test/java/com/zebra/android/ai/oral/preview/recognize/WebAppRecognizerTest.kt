/*
 * Drives one WebAppRecognizer session against the local speech scoring server. The callback puts
 * the connect signal, final results, and limit, timeout or error signals onto one blocking queue,
 * so the test reads them in arrival order across threads. The log delegate and the downstream
 * message mapper are set before the server starts and the recognizer is built.
 */
package com.zebra.android.ai.oral.preview.recognize

import com.vallenix.android.zebraenglish.record.websocket.data.BaseDownstreamMessage
import com.vallenix.android.zebraenglish.record.websocket.data.ScoreDownstreamMessage
import com.zebra.android.ai.oral.recognize.AiOralRecognizeASRErrorType
import com.zebra.localserver.SpeechScoringServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.JsonUtils
import unnamed.LogManager
import unnamed.WebAppRecognizeCallback
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * A page's recognition session reaches the scorer (test host), and a stop that waits for
 * the result ends with the scorer's final score.
 */
@RunWith(RobolectricTestRunner::class)
class WebAppRecognizerTest {

    @Test
    fun stopWaitsForTheFinalScore() {
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        JsonUtils.registerMapper(BaseDownstreamMessage::class.java, BaseDownstreamMessage.JsonMapper())
        SpeechScoringServer.start().pointAppAtServer()
        val events = LinkedBlockingQueue<Any>()
        val recognizer = WebAppRecognizer(
            WebAppRecognizeType.PreviewReview, null, mapOf("text" to "good morning"), null, null,
            object : WebAppRecognizeCallback {
                override fun onConnected() { events.add("connected") }
                // Only final results are queued, so the poll after the stop gets the final score
                // and not an interim one.
                override fun onResult(isVad: Boolean, message: Any, isFinalResult: Boolean) { if (isFinalResult) events.add(message) }
                override fun onMaxAudioDurationReached() { events.add("max") }
                override fun onWaitResultTimeout() { events.add("timeout") }
                // An error is queued as its type, so a failed session makes the cast to
                // ScoreDownstreamMessage throw instead of passing.
                override fun onError(type: AiOralRecognizeASRErrorType, throwable: Throwable?) { events.add(type) }
            })
        recognizer.startRecognize()
        // poll gives null after 10 s, so this fails if the scorer never connects.
        assertEquals("connected", events.poll(10, TimeUnit.SECONDS))
        // Gives the open session a short run before it is stopped.
        Thread.sleep(300)
        recognizer.stopRecognize(waitResult = true)
        val score = events.poll(10, TimeUnit.SECONDS) as ScoreDownstreamMessage
        // No audio was recorded: nothing voiced.
        assertEquals(0, score.score)
        assertEquals("good morning", score.text)
        // The session ends right after the final score is handed on (on the socket's thread).
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 s instead of asserting at once, because the final-score callback can
        // run before the session's recognizing flag clears.
        while (recognizer.isRecognizing() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(!recognizer.isRecognizing())
    }
}
