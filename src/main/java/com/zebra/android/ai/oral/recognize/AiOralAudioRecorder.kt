/*
 * Receives AAC frames from the microphone callback while recording. Each frame is queued onto
 * audioChannel for consumers and, when an output file is given, onto fileChannel, which an IO
 * coroutine writes to disk. startRecord must run before frames are accepted, and stopRecord closes
 * both channels. That close ends the file write, which then reports success or failure to the
 * listener. The channels cannot be reopened, so after one stop the recorder cannot start again.
 */
package com.zebra.android.ai.oral.recognize

import com.vallenix.engine.sdk.api.MicrophoneRecordingCallback
import java.io.BufferedOutputStream
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import unnamed.BizLoggable
import unnamed.FileErrorListener
import unnamed.logd
import unnamed.loge
import unnamed.logged
import unnamed.logi
import unnamed.logw

internal class AiOralAudioRecorder(
    private val outputFile: File? = null,
    private val callback: FileErrorListener? = null
) : BizLoggable, MicrophoneRecordingCallback {

    override val bizTag = "AiOralAudioRecorder".logged

    /**
     * SupervisorJob on IO runs the file writer off the caller's thread; the scope cancels itself
     * once the write ends.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    private var audioLevel = 0

    /**
     * Volatile because it is set by the start and stop calls and read in the microphone callback,
     * which may run on another thread.
     */
    @Volatile
    private var recording = false

    /**
     * Unlimited capacity means trySend from the callback never fails for lack of space; frames
     * pile up until a consumer reads them.
     */
    val audioChannel = Channel<ByteArray>(capacity = Channel.UNLIMITED)

    private val fileChannel = Channel<ByteArray>(capacity = Channel.UNLIMITED)

    fun startRecord() {
        if (audioChannel.isClosedForSend) {
            logw { "startRecord: audioChannel is closed" }
            return
        }

        if (recording) {
            logi { "startRecord: already recording" }
            return
        }
        logi { "startRecord" }
        recording = true

        if (outputFile != null) {
            scope.launch {
                try {
                    logi { "write file to ${outputFile.absolutePath}" }
                    outputFile.parentFile?.mkdirs()
                    BufferedOutputStream(outputFile.outputStream()).use { writer ->
                        fileChannel.consumeEach {
                            writer.write(it)
                        }
                    }
                    logi { "write file success" }
                    callback?.onFileReady(outputFile)
                } catch (e: Throwable) {
                    loge(e) { "write file failed" }
                    callback?.onError(e)
                }
                // Cancels the whole scope after the single write job ends, whether it succeeded or
                // failed.
                scope.cancel()
            }
        }
    }

    fun stopRecord() {
        if (!recording) {
            logi { "stopRecord: not recording" }
            return
        }
        logi { "stopRecord" }

        recording = false
        // Closing lets consumers finish after draining queued frames, and makes later startRecord
        // calls return early.
        audioChannel.close()
        fileChannel.close()

        audioLevel = 0
    }

    override fun onMicrophoneRecordedAacData(aacData: ByteArray?, level: Int, vad: Int) {
        logd { "onMicrophoneRecordedAacData: aacData.size=${aacData?.size}" +
                " level=${level}, vad=${vad}" }
        if (recording) {
            audioLevel = level
            aacData?.let {
                // trySend on a closed channel fails without throwing, so a frame racing with
                // stopRecord is dropped.
                audioChannel.trySend(aacData)
                if (outputFile != null) {
                    fileChannel.trySend(it)
                }
            }
        }
    }

    /**
     * Only AAC data is handled; the other formats and the no-speech timeout are ignored.
     */
    override fun onMicrophoneRecordedOpusData(p0: ByteArray?, p1: Int, p2: Int) {
    }

    override fun onMicrophoneRecordedPcmData(p0: ByteArray?, p1: Int) {
    }

    override fun onNoSpeechTimeoutEvent() {
    }

    override fun onMicrophoneRecordedIsacData(p0: ByteArray?, level: Int, vad: Int) {
    }
}
