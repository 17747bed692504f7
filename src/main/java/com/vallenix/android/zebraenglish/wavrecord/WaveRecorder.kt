/*
 * start opens an AudioRecord sized to the minimum buffer and opens the output file. It then sets
 * isRecording, reports RECORDING, and starts a thread that runs writeAudio. That loop copies each
 * read to the file for as long as isRecording holds. stopRecording clears the flag, waits up to
 * four seconds for the thread, and then stops and releases the microphone. If setup fails, start
 * releases whatever it opened and reports the error without changing any state.
 */
package com.vallenix.android.zebraenglish.wavrecord

import android.annotation.SuppressLint
import android.media.AudioRecord
import android.media.MediaRecorder
import java.io.FileOutputStream
import java.nio.ByteBuffer
import unnamed.TreeLogger
import unnamed.WaveConfig

/**
 * Records the microphone as raw PCM into [filePath] in the format of [config], on its own thread.
 * WavFileWriter then gives the file its WAV header. Failures go to [errorListener].
 */
class WaveRecorder {
    var filePath: String = ""
    /**
     * Read once in start, so changing it during a recording affects only the next one.
     */
    var config: WaveConfig = WaveConfig()
    var stateListener: ((RecorderState) -> Unit)? = null
    var errorListener: ((Throwable?) -> Unit)? = null

    /** Set from start until stopRecording. */
    @Volatile
    var isRecording = false
        private set
    private var audioRecord: AudioRecord? = null
    private var thread: Thread? = null

    fun bizLogger(): TreeLogger.LogTree = TreeLogger.tag("WaveRecorder")

    /** True while the microphone is open and being read. */
    fun isRecorderActive(): Boolean = audioRecord?.recordingState == AudioRecord.RECORDSTATE_RECORDING

    @SuppressLint("MissingPermission")
    fun start() {
        // A second start while recording does nothing.
        if (isRecording) return
        val config = config
        // The same size is used for every read and write in writeAudio.
        val bufferSize = AudioRecord.getMinBufferSize(config.samplingRate, config.channels, config.pcmEncoding)
        val record = try {
            AudioRecord(MediaRecorder.AudioSource.MIC, config.samplingRate, config.channels, config.pcmEncoding, bufferSize)
        } catch (e: Exception) {
            errorListener?.invoke(e)
            return
        }
        // Construction can succeed yet leave the device unusable, so the record is released before
        // the error is reported.
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            errorListener?.invoke(IllegalStateException("AudioRecord initialize failed"))
            return
        }
        val output = try {
            FileOutputStream(filePath)
        } catch (e: Exception) {
            // The file could not be opened, so the microphone is given back before the error is
            // reported.
            record.release()
            errorListener?.invoke(e)
            return
        }
        record.startRecording()
        audioRecord = record
        // Set before the thread starts, so the loop's first check already passes.
        isRecording = true
        stateListener?.invoke(RecorderState.RECORDING)
        thread = Thread({ writeAudio(record, output, bufferSize) }, "WaveRecorder").apply { start() }
    }

    private fun writeAudio(record: AudioRecord, output: FileOutputStream, bufferSize: Int) {
        val buffer = ByteBuffer.allocateDirect(bufferSize)
        val bytes = ByteArray(bufferSize)
        // use closes the file whether the loop ends because the flag was cleared or because of an
        // error.
        output.use {
            try {
                while (isRecording) {
                    buffer.clear()
                    val read = record.read(buffer, bufferSize)
                    // A negative count is an error code. Throwing ends the loop and sends the
                    // error to errorListener on the writer thread.
                    if (read < 0) throw IllegalStateException("AudioRecord read error: $read")
                    // Only the bytes read are copied out of the direct buffer, because the stream
                    // writes byte arrays.
                    buffer.get(bytes, 0, read)
                    it.write(bytes, 0, read)
                }
            } catch (e: Exception) {
                errorListener?.invoke(e)
            }
        }
    }

    /** Ends the recording: waits for the thread to write what it read, then releases the microphone. */
    fun stopRecording() {
        if (!isRecording) return
        // Clearing the flag first lets the writer loop finish its current read and exit.
        isRecording = false
        // If the thread does not finish within four seconds, the microphone is still stopped and
        // released.
        thread?.join(4000)
        thread = null
        audioRecord?.run {
            stop()
            release()
        }
        audioRecord = null
    }
}
