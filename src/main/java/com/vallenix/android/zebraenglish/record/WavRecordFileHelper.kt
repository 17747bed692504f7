/*
 * Records mono PCM audio to a WAV file through one WaveRecorder behind the FileDownloader
 * interface: download starts recording into the target file, and onDownloaded stops it and returns
 * the file. Two stored callbacks link the calls: download sets errorCallback, which the recorder's
 * error listener invokes, and onDownloaded sets stopCallback, which the state listener invokes on
 * STOP. isAvailable reports whether recording is in progress.
 */
package com.vallenix.android.zebraenglish.record

import android.media.AudioFormat
import android.media.AudioRecord
import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.wavrecord.RecorderState
import com.vallenix.android.zebraenglish.wavrecord.WaveRecorder
import java.io.File
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.FileDownloader
import unnamed.WavFileWriter
import unnamed.WaveConfig

class WavRecordFileHelper : FileDownloader, BizLoggable {

    private val recorder: WaveRecorder = WaveRecorder().apply {
        filePath = ""
        config = WaveConfig()
    }
    private var errorCallback: ((Throwable?) -> Unit)? = null
    private var stopCallback: ((File) -> Unit)? = null

    init {
        recorder.run {
            // Passes the recorder's current filePath to stopCallback on every STOP, including the
            // STOP that onDownloaded sends itself.
            stateListener = { state: RecorderState ->
                this@WavRecordFileHelper.logger().log("onStateChangeListener: $state")
                if (state == RecorderState.STOP) {
                    stopCallback?.invoke(File(filePath))
                }
            }
            errorListener = { tr: Throwable? ->
                this@WavRecordFileHelper.logger().error(tr, "onFailed")
                errorCallback?.invoke(tr)
            }
        }
    }

    override fun isAvailable(): Boolean {
        return recorder.isRecording
    }

    override fun download(
        target: File,
        sampleRate: Int,
        bitsPerSample: Int,
        errorCallback: ((Throwable?) -> Unit)?,
    ) {
        logger().log("start: audioFile$target, sampleRate:$sampleRate bitPerSample:$bitsPerSample isRecording:${recorder.isRecording}")
        logger().log("isSupport: sampleRate:$sampleRate bitPerSample:$bitsPerSample")
        // Any depth other than 8, 16 or 32 falls back to 16-bit PCM, so 24 is recorded as 16-bit;
        // 32 selects float samples.
        val encodingPcm = when (bitsPerSample) {
            8 -> AudioFormat.ENCODING_PCM_8BIT
            16 -> AudioFormat.ENCODING_PCM_16BIT
            32 -> AudioFormat.ENCODING_PCM_FLOAT
            else -> AudioFormat.ENCODING_PCM_16BIT
        }
        val minBufferSize = AudioRecord.getMinBufferSize(
            sampleRate,
            AudioFormat.CHANNEL_IN_MONO, //单声道
            encodingPcm
        )
        // An unsupported rate or encoding goes straight to the caller's callback, because
        // this.errorCallback has not been set yet, and is logged as an event before returning.
        if (minBufferSize == AudioRecord.ERROR_BAD_VALUE || minBufferSize == AudioRecord.ERROR) {
            logger().log("start: not support sampleRate:$sampleRate bitPerSample:$bitsPerSample")
            errorCallback?.invoke(IllegalArgumentException("Invalid sample rate or bit per sample"))
            SlsClog.logEventToCategory(
                "WavRecord/notSupport",
                "sampleRate" to "$sampleRate",
                "bitPerSample" to "$bitsPerSample"
            )
            return
        }
        // A second call during recording is ignored and keeps the first call's path, config and
        // error callback.
        if (recorder.isRecording) {
            logger().log("start: isRecording:${recorder.isRecording}")
            return
        }
        this.errorCallback = errorCallback
        val absolutePath = target.absolutePath
        recorder.bizLogger().log("changeFilePath $absolutePath")
        if (recorder.isRecording) {
            recorder.errorListener?.invoke(IllegalStateException("Cannot change filePath when still recording."))
        } else {
            recorder.filePath = absolutePath
        }
        recorder.config = WaveConfig(
            samplingRate = sampleRate,
            channels = AudioFormat.CHANNEL_IN_MONO,
            pcmEncoding = encodingPcm
        )
        recorder.start()
    }

    override fun onDownloaded(downloaded: (File) -> Unit) {
        logger().log("stop: isRecording:${recorder.isRecording}}")
        // When nothing is recording, the given callback is not stored and will not be called.
        if (!recorder.isRecording) {
            return
        }
        this.stopCallback = downloaded
        recorder.bizLogger().log("stopRecording " + recorder.isRecorderActive())
        if (recorder.isRecorderActive()) {
            recorder.stopRecording()
            try {
                // The file is written with the config used for recording, then STOP is sent so
                // stopCallback runs; if writing throws, errorListener gets the error first and
                // STOP still follows.
                WavFileWriter(recorder.filePath, recorder.config).write()
                recorder.stateListener?.invoke(RecorderState.STOP)
            } catch (tr: Throwable) {
                recorder.errorListener?.invoke(tr)
                recorder.stateListener?.invoke(RecorderState.STOP)
            }
        }
    }

    override val bizTag: BizTag
        get() = BizTagProvider()

    class BizTagProvider : BizTag {
        override val tag = "RecordWavFileHelper"
    }
}
