/*
 * Wraps an AudioRecorder so a caller can record into a file and get back that file and its length
 * in milliseconds. The recorder reports errors from its own side, and a Handler built with no
 * Looper argument posts each one to the thread that created this helper. Each start method does
 * nothing while a recording is running, and stopRecording does nothing while none is.
 */
package com.vallenix.android.zebraenglish.record

import android.os.Handler
import java.io.File
import unnamed.TreeLogger
import unnamed.RecordFileApi

class RecordFileHelper : RecordFileApi {
    private val recorder: AudioRecorder = AudioRecorder()
    private var callback: ((Exception?) -> Unit)? = null
    private val handler = Handler()

    init {
        recorder.encoderType = 1
        recorder.recycleBuffers = true
        // The callback field is read only when the posted runnable runs, so a listener set before
        // then receives the error.
        recorder.errorCallback = {
            handler.post {
                callback?.invoke(it)
            }
        }
    }

    override fun startRecording(file: File) {
        if (recorder.isRecording.get()) {
            return
        }
        recorder.outputFile = file
        recorder.startRecording()
        recorder.encodeEnabled.set(true)
    }

    override fun startRecordingWithCallback(file: File, onError: ((Exception?) -> Unit)?) {
        if (recorder.isRecording.get()) {
            TreeLogger.tag("RecordFileHelper").warn("start record but recorder is already in recording!")
            return
        }
        callback = onError
        recorder.outputFile = file
        recorder.appendToFile = true
        recorder.encodeEnabled.set(true)
        recorder.startRecording()
    }

    override fun setErrorListener(onError: ((Exception?) -> Unit)?) {
        this.callback = onError
    }

    override fun stopRecording(onSuccess: (file: File, duration: Long) -> Unit) {
        if (!recorder.isRecording.get()) {
            return
        }
        recorder.encodeEnabled.set(false)
        recorder.stopRecording()
        // If no output file is set, onSuccess is not called; for 16000 Hz, one channel and 16
        // bits, 64000 bytes give 64000*1000/32000 = 2000 ms.
        val audioFile = recorder.outputFile ?: return
        // duration in ms = recorded bytes * 1000 / bytes per second
        val timeMillis = recorder.totalBytesRecorded * 1000L /
                (recorder.sampleRateConfig.value * recorder.channelCount * (recorder.bitsPerSample / 8))
        onSuccess.invoke(audioFile, timeMillis)
    }
}
