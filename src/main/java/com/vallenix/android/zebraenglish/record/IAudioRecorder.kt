/*
 * Sets out what a recorder must do: capture audio, optionally encode it, hand out byte buffers and
 * take them back, and write to a file between start and stop. A nested holder keeps one shared
 * AudioRecorder, and an enum pairs the offered sample rates with an index.
 */
package com.vallenix.android.zebraenglish.record

import java.io.File
import java.nio.ByteBuffer

interface IAudioRecorder {

    fun setErrorCallback(callback: ((Exception) -> Unit)?)

    fun setEncoderType(type: Int)

    fun setRecycleBuffers(recycleBuffers: Boolean)

    fun enableEncode()

    fun disableEncode()

    fun getAudioBuffer(): ByteBuffer?

    fun recycleBuffer(buffer: ByteBuffer?)

    fun isRecording(): Boolean

    fun getMaxAmplitude(): Int

    fun start()

    fun setOutputFile(file: File, append: Boolean)

    fun stop()

    object DefaultHolder {
        val defaultRecorder = AudioRecorder()
    }

    /**
     * Each entry pairs a sample rate in Hz with its freIndex, and only these three rates are
     * offered.
     */
    enum class SapmleRateConfig(val value: Int, val freIndex: Int) {
        RATE_16000(16000, 8),
        RATE_32000(32000, 5),
        RATE_48000(48000, 3)
    }


}
