/*
 * Runs one streaming upload of recorded audio to a speech-recognition socket. When the helper has
 * a recognizer type, it picks a URL by type, region and server environment, stores a new
 * SpeechRecognizeWebSocket in helper.webSocketRef and connects it. With no type it skips
 * connecting and relies on whatever socket the helper already holds. It then blocks on
 * helper.audioQueue, sends the opening message if the session is still started and connected, and
 * streams packets while helper.started holds. At the end it sends a stop message unless the
 * session was paused or finished, or stopping is set for a type that does not wait for an end
 * flag; the take and the sleeps block the calling thread.
 */
package com.vallenix.android.zebraenglish.record

import com.vallenix.android.zebraenglish.record.websocket.data.BaseUpstreamMessage
import com.vallenix.android.zebraenglish.record.websocket.data.DataUpstreamMessage
import com.vallenix.android.zebraenglish.record.websocket.data.StopUpstreamMessage
import com.zebra.android.common.util.DeviceUtils
import unnamed.AudioRecognizerHelper
import unnamed.TreeLogger
import unnamed.RecognizeFailureTask
import unnamed.RecognizeSocketListener
import unnamed.ServerEnv
import unnamed.SpeechRecognizeWebSocket

/**
 * helper carries the shared session state used here: the queue, the started, paused, finished and
 * stopping flags, and the socket and callback references.
 */
class SendAudioTask(private val helper: AudioRecognizerHelper<*>, val message: BaseUpstreamMessage, val subject: Int) : Function0<Unit> {

    override fun invoke() {
        TreeLogger.tag("zb_recognize_h")
        TreeLogger.i("runSendAudio")
        // When this is null, no socket is made, yet the task still waits on the queue and sends
        // through any socket already in webSocketRef.
        val recognizeType = helper.recognizerType.get()
        if (recognizeType == null) {
            TreeLogger.tag("zb_recognize_h")
            TreeLogger.d("connectServer recognizeType get is null")
        } else {
            // Default URL, left in place for GPTTalk, AiOralCourse and the two AiOpenQA types when
            // the server environment is not online.
            var url = "wss://api.test.example/apeman-streaming-speech/asr"
            when (recognizeType) {
                RecognizerType.AITalk -> {
                    url = if (ServerEnv.isOnline()) {
                        "wss://api.example/conan-dialog-manager/dm"
                    } else {
                        "wss://api.test.example/conan-dialog-manager/dm"
                    }
                }
                // The scorer types take the sg host when either overseas check is true, and then
                // choose the online or test host by ServerEnv.
                RecognizerType.Speaking,
                RecognizerType.EngContinuousScore,
                RecognizerType.Silence -> {
                    url = if (DeviceUtils.isOverseasApp() || DeviceUtils.isOverseasRegion()) {
                        if (ServerEnv.isOnline()) {
                            "wss://api.sg.example/conan-apeman-parrot-scorer-sg/speaking"
                        } else {
                            "wss://api.sg-test.example/conan-apeman-parrot-scorer-sg/speaking"
                        }
                    } else {
                        if (ServerEnv.isOnline()) {
                            "wss://speech.example/conan-apeman-parrot-scorer/speaking"
                        } else {
                            "wss://api.test.example/conan-apeman-parrot-scorer/speaking"
                        }
                    }
                }
                // Same region and environment choice as the branch above, but with the recite
                // path.
                RecognizerType.ChinesePoetryRecite,
                RecognizerType.Chinese -> {
                    url = if (DeviceUtils.isOverseasApp() || DeviceUtils.isOverseasRegion()) {
                        if (ServerEnv.isOnline()) {
                            "wss://api.sg.example/conan-apeman-recite-scorer-sg/recite"
                        } else {
                            "wss://api.sg-test.example/conan-apeman-recite-scorer-sg/recite"
                        }
                    } else {
                        if (ServerEnv.isOnline()) {
                            "wss://speech.example/conan-apeman-recite-scorer/recite"
                        } else {
                            "wss://api.test.example/conan-apeman-recite-scorer/recite"
                        }
                    }
                }
                // Offline, MagicTower uses a debug service host rather than the test host.
                RecognizerType.MagicTower -> {
                    url = if (ServerEnv.isOnline()) {
                        "wss://api.example/conan-conversation-asr/speaking"
                    } else {
                        "wss://research.example/conan-conversation-asr-debug/speaking"
                    }
                }
                RecognizerType.VideoControl -> {
                    url = if (ServerEnv.isOnline()) {
                        "wss://api.example/conan-apeman-kws/kws"
                    } else {
                        "wss://api.test.example/conan-apeman-kws/kws"
                    }
                }
                // Only the online case changes url here and in the two branches below; offline
                // keeps the default test address.
                RecognizerType.GPTTalk -> {
                    if (ServerEnv.isOnline()) {
                        url = "wss://api.example/apeman-streaming-speech/asr"
                    }
                }
                RecognizerType.AiOralCourse -> {
                    if (ServerEnv.isOnline()) {
                        url = "wss://api.example/apeman-streaming-speech/asr"
                    }
                }

                RecognizerType.AiOpenQA, RecognizerType.AiOpenContinuousQA -> {
                    if (ServerEnv.isOnline()) {
                        url = "wss://api.example/apeman-streaming-speech/asr"
                    }
                }

                else -> {
                    // Types with no scoring endpoint, such as the Music ones, fail the session at
                    // once rather than open a socket without an address.
                    helper.mainHandler.post(RecognizeFailureTask(helper, IllegalStateException("no endpoint for $recognizeType"), null))
                    return
                }
            }
            // Replaces the socket in webSocketRef, so the isConnected check below reads this new
            // socket.
            val localSocket = SpeechRecognizeWebSocket(recognizeType, url)
            helper.webSocketRef.set(localSocket)
            TreeLogger.tag("zb_recognize_h")
            TreeLogger.i("set local socket $localSocket to global socket ${helper.webSocketRef.get()}")
            // Attached before connect() is called, so it is in place when the connection starts.
            localSocket.listener = RecognizeSocketListener(localSocket, helper)
            // The item a last session's stop or opening left is dropped, so the take below waits
            // for this socket's opening.
            helper.audioQueue.clear()
            localSocket.connect()
        }
        //数据发送阻塞
        helper.audioQueue.take()
        // Once the take returns, the opening message goes out only if the session is still started
        // and the socket reports connected; otherwise it is dropped with a warning, and the loop
        // below still runs while started.
        if (helper.started.get() && helper.webSocketRef.get()?.isConnected() == true) {
            helper.sendMessage(message)
        } else {
            TreeLogger.tag("zb_recognize_h")
            TreeLogger.tree.w("not sendMessage sending: ${helper.started.get()} isConnected: ${helper.webSocketRef.get()?.isConnected()}")
        }
        // Polls every 20 ms until `started` is cleared elsewhere, sending the recorded audio the
        // callback hands over. An interrupt is logged and the loop continues.
        var packetIndex = 0
        while (helper.started.get() ) {
            // The callback's data is read on each pass; a null callback or null data skips the
            // send for that tick.
            val data = helper.callbackRef.get()?.data
            TreeLogger.tag("zb_recognize_h")
            TreeLogger.d("data size:${data?.size ?: -1}, [sendMessage]:${helper.started.get()}")
            if (data != null) {
                // packetIndex starts at 0 and grows only for packets actually sent, so with ticks
                // giving null, A and B, A is sent as 0 and B as 1.
                helper.sendMessage(DataUpstreamMessage().apply { setPacketData(data, data.size); setPacketIndex(packetIndex++) })
            }
            // Checked again so the task does not sleep once started has been cleared.
            if (helper.started.get()) {
                try {
                    Thread.sleep(20)
                } catch (e: InterruptedException) {
                    TreeLogger.tag("zb_recognize_h")
                    TreeLogger.tree.e(e)
                }
            }
        }
        // The log labels differ from the flag names: canceled shows paused, failed shows finished,
        // hasResponse shows stopping, and sending shows started.
        val hh = StringBuilder("[onMessage]")
            .append(" canceled: ${helper.paused.get()}")
            .append(" failed: ${helper.finished.get()}")
            .append(" hasResponse: ${helper.stopping.get()}")
            .append(" sending: ${helper.started.get()}")
        TreeLogger.tag("zb_recognize_h")
        TreeLogger.i(hh.toString())

        // Read again after the loop; a null value is not in the list below.
        val recognizerType = helper.recognizerType.get()

        // Types that still get a stop message when stopping is already set.
        val needReceiveEndFlag = listOf(
            RecognizerType.MagicTower,
            RecognizerType.ChinesePoetryRecite,
            RecognizerType.GPTTalk,
            RecognizerType.AiOralCourse,
            RecognizerType.EngContinuousScore,
            RecognizerType.AiOpenContinuousQA
        )
        // Stop is sent only when neither paused nor finished, and when stopping is set, only for
        // listed types; with stopping true, Speaking sends nothing while GPTTalk sends stop.
        if (!helper.paused.get() && !helper.finished.get() && !(helper.stopping.get() && !needReceiveEndFlag.contains(recognizerType))) {
            TreeLogger.tag("zb_recognize_h")
            TreeLogger.i("send StopUpstreamMessage")
            helper.sendMessage(StopUpstreamMessage())
        }
    }
}
