/*
 * Captures PCM audio from the microphone on a dedicated thread and turns each fixed-size read into
 * encoded chunks. The encoder is either a BufferProcessor picked by encoderType or a MediaCodec
 * AAC encoder whose frames get a 7-byte ADTS header. The MediaCodec choice is made at construction
 * from a remote switch or a device bypass, and it falls back to software if the codec fails to
 * start. Each chunk goes to the optional output file channel and then either into audioBufferQueue
 * for getAudioBuffer callers or back to the recycle pool. start and stop flip isRecording with
 * compare-and-set, and the thread's finally block releases the encoder, the AudioRecord and the
 * file.
 */
package com.vallenix.android.zebraenglish.record

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaRecorder
import android.os.Build
import android.os.Process
import com.vallenix.android.zebra.downloadcomponent.misc.runOnUiThread
import com.vallenix.android.zebraenglish.config.MediaAACEncodeConfig
import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.util.showToast
import com.zebra.android.common.util.DeviceUtils
import com.zebra.curry.resources.LangUtils
import com.zebra.lib.log.tags.BizTag
import com.zebra.service.config.ConfigServiceApi
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.nio.channels.Channels
import java.nio.channels.WritableByteChannel
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.AudioEncoderSupport
import unnamed.BufferProcessor
import unnamed.DefaultAudioEncoder
import unnamed.JsonUtils
import unnamed.LogFactory
import unnamed.TreeLogger
import unnamed.RouterLogUtils
import unnamed.StringKeys

/**
 * 录音
 */

class AudioRecorder : IAudioRecorder {

    /**
     * Lives in the companion, so the flag is shared by every instance in the process and the
     * Breeno toast appears at most once per process.
     */
    companion object {
        private var breenoToastShown = false
    }

    /**
     * These three values feed both encoder initialisation and the AudioRecord setup, so
     * channelCount 1 and bitsPerSample 16 must stay in step with CHANNEL_IN_MONO and
     * ENCODING_PCM_16BIT below.
     */
    @JvmField val sampleRateConfig: IAudioRecorder.SapmleRateConfig =
        IAudioRecorder.SapmleRateConfig.RATE_16000
    @JvmField val channelCount: Int = 1
    @JvmField val bitsPerSample: Int = 16
    /**
     * Bits per second handed to whichever encoder start creates.
     */
    private val bitRate: Int = 32000

    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    private var audioRecord: AudioRecord? = null
    private var audioEncoder: BufferProcessor? = null
    private var mediaAACEncoder: AacMediaCodecEncoder? = null
    /**
     * Set true by start and false by stop; the capture loop, getAudioBuffer and updateAplitude all
     * poll it to know when to quit.
     */
    @JvmField val isRecording = AtomicBoolean(false)
    /**
     * When false, reads continue and the amplitude still updates, but nothing is encoded, written
     * or queued, and totalBytesRecorded does not grow.
     */
    @JvmField val encodeEnabled = AtomicBoolean(false)
    /**
     * Capacity 80 matches the size checks in both process methods, which drop a chunk before it is
     * offered to a full queue.
     */
    private val audioBufferQueue = ArrayBlockingQueue<ByteBuffer>(80)
    private var recordThread: Thread? = null
    private var outputStream: FileOutputStream? = null
    private var outputChannel: WritableByteChannel? = null
    /**
     * Counts raw PCM bytes whose chunk was accepted, not encoded bytes; start resets it to 0 each
     * time.
     */
    @JvmField var totalBytesRecorded = 0L
    /**
     * Weak references let the collector reclaim pooled buffers; freeBuffer skips any reference
     * that has been cleared.
     */
    private val recycledBufferQueue = ArrayBlockingQueue<WeakReference<ByteBuffer>>(80)
    /**
     * 0 selects DefaultAudioEncoder and 1 selects AACAudioEncoder; any other value makes
     * bufferProcessor null, so a software-path start throws.
     */
    @JvmField var encoderType = 0
    /**
     * When true, chunks are only written to the file and then pooled, so getAudioBuffer never
     * receives them.
     */
    @JvmField var recycleBuffers = false
    @JvmField var outputFile: File? = null
    @JvmField var appendToFile = false
    @JvmField var errorCallback: ((Exception) -> Unit)? = null
    /**
     * Filled in start from the software encoder and used to size newly allocated output buffers on
     * that path.
     */
    private var maxOutputBufferSize = 0

    /**
     * With the device bypass, only encoder availability decides; otherwise the remote JSON switch
     * must allow both the SDK level and the model before availability is checked.
     */
    private fun getIsUseMediaAACAudioEncoder(): Boolean {
        // 如果 MediaCodec 框架不支持原生 AAC 编码，则使用软编
        if (DeviceUtils.isConfigBypassed()) {
            return AudioEncoderSupport.getHasAacEncoder()
        } else {
            val switchJson = ConfigServiceApi.switchManager
                .getString("recognize.useSystem.aacCodec", "")
            var currentDeviceConfig: MediaAACEncodeConfig
            try {
                currentDeviceConfig =
                    JsonUtils.fromJson(MediaAACEncodeConfig::class.java, switchJson) as MediaAACEncodeConfig?
                        ?: MediaAACEncodeConfig()
            } catch (e: Throwable) {
                TreeLogger.tree.i(e)
                currentDeviceConfig = MediaAACEncodeConfig()
            }
            // An unset or non-positive minSdk becomes 1000, which no SDK_INT reaches, so the
            // switch stays off; with minSdk 26 on SDK 29 it passes.
            val sdkInt = if (currentDeviceConfig.minSdk <= 0) 1000 else currentDeviceConfig.minSdk
            val sdkValid = Build.VERSION.SDK_INT >= sdkInt
            // 未配置机型列表时不限制机型
            val deviceValid = currentDeviceConfig.models?.contains(Build.MODEL) ?: true
            val type = sdkValid && deviceValid

            val typeStr = if (type) "1" else "0"
            // Logs the event only when the decision differs from the stored codecState, so
            // repeated constructions with the same result report once.
            if (typeStr != AudioEncoderSupport.codecState) {
                AudioEncoderSupport.codecState = typeStr
                SlsClog.logEventToCategory("record/encoder", "type" to typeStr)
            }
            if (type) {
                return AudioEncoderSupport.getHasAacEncoder()
            }
        }
        return false
    }

    /**
     * Child logger under the Record business tag; every message in this class goes through it.
     */
    private val logger =
        LogFactory.run { instance.createChildLogger(createBizTree(BizTag.Record)!!, "AudioRecorder") }

    /**
     * 是否使用 MediaCode 编码音频（仅针对 AAC 编码）
     */
    private var useSystemCodec = getIsUseMediaAACAudioEncoder()
    /**
     * Builds and initialises a new encoder on every access rather than caching one, so start reads
     * it once and keeps the result; null means an unknown type or a failed init.
     */
    private val bufferProcessor: BufferProcessor?
        get() {
            val bufferProcessor: BufferProcessor
            when (this.encoderType) {
                0 -> bufferProcessor = DefaultAudioEncoder()
                1 -> bufferProcessor = AACAudioEncoder()
                else -> return null
            }

            if (bufferProcessor.init(
                    this.sampleRateConfig.value,
                    this.channelCount,
                    this.bitsPerSample,
                    this.bitRate
                )
            ) {
                return bufferProcessor
            }

            return null
        }

    /**
     * Drains the pool until it finds a buffer that has not been collected, and allocates a fresh
     * direct buffer only when none is left.
     */
    private val freeBuffer: ByteBuffer?
        get() {
            while (!recycledBufferQueue.isEmpty()) {
                val buffer = recycledBufferQueue.poll().get()
                if (buffer != null) {
                    return buffer
                }
            }

            // 使用 MediaCodec 编码时固定 2048 字节，否则使用编码器的最大输出大小
            return ByteBuffer.allocateDirect(if (useSystemCodec) 2048 else maxOutputBufferSize)
        }

    override fun setErrorCallback(callback: ((Exception) -> Unit)?) {
        errorCallback = callback
    }

    /**
     * The stored type is read only when start next builds the software encoder, so a change made
     * during recording does not affect the running session.
     */
    override fun setEncoderType(type: Int) {
        if (isRecording()) {
            Throwable("please set encoder type before starting!")
        }
        encoderType = type
    }

    override fun setRecycleBuffers(recycleBuffers: Boolean) {
        this.recycleBuffers = recycleBuffers
    }

    /**
     * The capture loop checks this flag on every read, so encoding can be switched on and off
     * mid-recording.
     */
    override fun enableEncode() {
        encodeEnabled.set(true)
    }

    override fun disableEncode() {
        encodeEnabled.set(false)
    }

    /**
     * Blocks in 100 ms polls while recording and returns null once isRecording turns false; an
     * interrupt is logged and polling continues.
     */
    override fun getAudioBuffer(): ByteBuffer? {
        var emptyBufferCount = 0
        while (this.isRecording.get()) {
            try {
                val buffer = audioBufferQueue.poll(100L, TimeUnit.MILLISECONDS)
                if (buffer != null) {
                    return buffer
                }
                // 队列为空时，OPPO 机型提示关闭 Breeno 语音唤醒
                emptyBufferCount++
                if (emptyBufferCount >= 10 && !breenoToastShown && RouterLogUtils.isRom("OPPO")) {
                    breenoToastShown = true
                    runOnUiThread {
                        showToast(LangUtils.getString(StringKeys.recognize_please_close_breeno))
                        logger.info("弹出关闭 Breeno 语音唤醒功能Toast")
                    }
                }
                // Fires at counts 10, 20, 30 and so on, roughly one log and event per second of
                // starvation.
                if (emptyBufferCount % 10 == 0) {
                    logger.debug("录音Buffer为空")
                    SlsClog.logEventToCategory(
                        "AudioRecorder/getAudioBuffer",
                        "emptyBufferCount" to emptyBufferCount.toString(),
                        "file" to outputFile?.absolutePath.toString(),
                    )
                }
            } catch (e: InterruptedException) {
                logger.logThrowable(e)
            }
        }
        return null
    }

    /**
     * If the pool already holds 80 references, offer returns false and the buffer is left for the
     * collector.
     */
    override fun recycleBuffer(buffer: ByteBuffer?) {
        recycledBufferQueue.offer(WeakReference(buffer))
    }

    /**
     * Also true while a thread reference is still held or queued data remains, so it stays true
     * after the thread dies on an error until stop clears recordThread.
     */
    override fun isRecording(): Boolean {
        return isRecording.get() || recordThread != null || audioBufferQueue.isNotEmpty()
    }

    override fun getMaxAmplitude() = maxAmplitude

    /**
     * Volatile because the capture thread writes it while other threads read it; it starts at
     * 15000 and only rises, so it is never reset, even across starts.
     */
    @Volatile
    private var maxAmplitude = 15000


    /**
     * 原始入口，准备好 buffer 数据，交由 process
     */
    private fun processAudioBuffer(buffer: ByteBuffer): Boolean {
        val startCurrent = System.currentTimeMillis()
        // Dropping here returns false, so the caller does not add these PCM bytes to
        // totalBytesRecorded.
        if (audioBufferQueue.size >= 80) {
            SlsClog.logEventToCategory("AudioRecorder/tooManyAudioBuffer", "useMediaCodec" to useSystemCodec.toString())
            logger.debug("too many audio buffers in queue")
            return false
        }
        val outputBuffer = freeBuffer ?: run {
            logger.debug("get free buffer failed")
            return false
        }

        // The encoder fills outputBuffer from the PCM chunk; the position and limit it leaves set
        // what gets written and queued.
        audioEncoder?.process(buffer, outputBuffer)
        // Writing moves the position to the limit, so rewind resets it to 0 so the queued consumer
        // reads the chunk from its start.
        outputChannel?.write(outputBuffer)
        outputBuffer.rewind()
        if (recycleBuffers) {
            recycleBuffer(outputBuffer)
        } else {
            val audioQueueOfferSuccess = audioBufferQueue.offer(outputBuffer)
            if (!audioQueueOfferSuccess) {
                SlsClog.logEventToCategory("AudioRecorder/offerAudioData/fail", "msg" to "audioQueueOfferSuccess=$audioQueueOfferSuccess")
            }
        }

        // Logged per chunk at info level, so timing output grows with recording length.
        logger.info("processAudioBuffer used time=${System.currentTimeMillis() - startCurrent}ms")

        return true
    }

    /**
     * 原始入口，准备好数据，使用 MediaCodec 编码，交由 process
     */
    private fun processAudioBytesWithMediaCodec(buffer: ByteArray): Boolean {
        val startCurrent = System.currentTimeMillis()
        // Same backpressure rule as processAudioBuffer: at 80 queued chunks the read is dropped
        // and not counted.
        if (audioBufferQueue.size >= 80) {
            logger.debug("too many audio buffers in queue")
            SlsClog.logEventToCategory("AudioRecorder/tooManyAudioBuffer", "useMediaCodec" to useSystemCodec.toString())
            return false
        }
        val outputBuffer = freeBuffer ?: run {
            logger.debug("get free buffer failed")
            return false
        }

        // 1.通过 buffer 输入
        mediaAACEncoder?.let { encoder ->
            // 清空输出 buffer
            outputBuffer.clear()
            // Waits up to 10 ms for an input slot; if none is free, this PCM chunk is not fed to
            // the codec, though ready output is still drained below.
            val codec = encoder.codec
            if (codec != null) {
                val inputBufferId = codec.dequeueInputBuffer(10000)
                if (inputBufferId >= 0) {
                    val inputBuffer = codec.getInputBuffer(inputBufferId)
                    inputBuffer?.let {
                        it.clear()
                        it.put(buffer)
                        it.limit(buffer.size)
                    }
                    // 加入队列准备编码
                    codec.queueInputBuffer(inputBufferId, 0, buffer.size, 0, 0)
                }

                var outDataSize = 0
                val bufferInfo = encoder.bufferInfo
                // Waits up to 10 ms for the first encoded buffer; none yields limit 0, which the
                // check further down treats as nothing to emit.
                var outputBufferId = codec.dequeueOutputBuffer(bufferInfo, 10000) // Wait for 10000us
                if (outputBufferId < 0) {
                    outputBuffer.limit(0)
                } else {
                    // Drains every output buffer that is ready, so one PCM chunk can produce zero,
                    // one or several ADTS frames in outputBuffer.
                    while (outputBufferId >= 0) {
                        // A buffer whose flags equal exactly the codec-config flag carries decoder
                        // setup data, not audio; ADTS headers repeat that setup, so it is skipped.
                        if (bufferInfo.flags != MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                            val outBitsSize = bufferInfo.size
                            // 7 字节 ADTS 头 + 编码数据
                            val outPacketSize = outBitsSize + 7
                            val outputBits = codec.getOutputBuffer(outputBufferId)
                            outputBits?.position(bufferInfo.offset)
                            outputBits?.limit(bufferInfo.offset + bufferInfo.size)

                            // ADTS frame length covers header plus payload: a 364-byte payload
                            // gives outPacketSize 371.
                            val outData = ByteArray(outPacketSize)
                            val audioSampleRate =
                                encoder.sampleRateConfig.freIndex
                            val chanCfg = encoder.channelCount

                            // The header stores profile minus one, so AAC LC, profile 2, is
                            // written as 1.
                            val profile = 2 // AAC LC
                            val freqIdx = audioSampleRate
                            // Bytes 0 and 1 hold the 12-bit sync word followed by MPEG-4, layer 0
                            // and no-CRC bits.
                            outData[0] = 0xFF.toByte()
                            outData[1] = 0xF1.toByte()
                            // Top two bits hold profile-1 and the next four the sampling index;
                            // with a freIndex of 8 this gives (1 shl 6)+(8 shl 2) = 96.
                            outData[2] = ((profile - 1 shl 6) + (freqIdx shl 2)).toByte()
                            // Infix operators evaluate left to right, so this is (chanCfg and 3)
                            // shl 6 plus the top bits of the 13-bit frame length; for mono and 371
                            // it gives 64.
                            outData[3] = ((chanCfg and 3 shl 6) + (outPacketSize shr 11)).toByte()
                            // Middle eight bits of the frame length: (371 and 0x7FF) shr 3 = 46.
                            outData[4] = ((outPacketSize and 0x7FF) shr 3).toByte()
                            // Low three length bits go in the top of byte 5 and 0x1F starts an
                            // all-ones buffer fullness: (3 shl 5)+31 = 127 for 371.
                            outData[5] = ((outPacketSize and 7 shl 5) + 0x1F).toByte()
                            // Finishes the all-ones fullness and sets the raw-data-block count
                            // field to 0, meaning one AAC block per frame.
                            outData[6] = 0xFC.toByte()
                            // copy encoded data after the ADTS header
                            outputBits?.get(outData, 7, outBitsSize)
                            // Position is reset after the copy, before the buffer is handed back
                            // to the codec.
                            outputBits?.position(bufferInfo.offset)
                            outputBuffer.put(outData) // 写入
                            outDataSize += outPacketSize
                        }
                        // Every dequeued buffer, config ones included, must be released or the
                        // codec runs out of output slots.
                        encoder.codec?.releaseOutputBuffer(outputBufferId, false)
                        // A codec that has become null yields -1, ending the drain loop.
                        outputBufferId = encoder.codec?.dequeueOutputBuffer(bufferInfo, 10000) ?: -1
                    }
                    // Makes the frames just appended readable from 0 to their combined length,
                    // like a flip.
                    outputBuffer.position(0)
                    outputBuffer.limit(outDataSize)
                }
            }
        }


        // 2.通过 buffer 输出
        if (outputBuffer.limit() == 0) {
            return true
        }

        // From here the handling matches processAudioBuffer: write to the file, rewind, then pool
        // or queue.
        outputChannel?.write(outputBuffer)
        outputBuffer.rewind()
        if (recycleBuffers) {
            recycleBuffer(outputBuffer)
        } else {
            val audioQueueOfferSuccess = audioBufferQueue.offer(outputBuffer)
            if (!audioQueueOfferSuccess) {
                SlsClog.logEventToCategory("AudioRecorder/offerAudioData/fail", "msg" to "audioQueueOfferSuccess=$audioQueueOfferSuccess")
            }
        }

        logger.info("processAudioBufferNew used time=${System.currentTimeMillis() - startCurrent}ms")

        return true
    }

    @SuppressLint("NewApi")
    override fun start() {
        logger.verbose("start()")
        // Only the first start after a stop launches a thread; a second start while recording is
        // ignored.
        if (!isRecording.compareAndSet(false, true)) {
            logger.verbose("start()#recording#compareAndSet(true) failed")
            return
        }
        logger.verbose("机型:${Build.MODEL}, 是否使用系统编码组件:$useSystemCodec")

        // Java priority 10 is the maximum; the Android thread priority is then raised as well.
        recordThread = thread(
            name = "ZbAudioRecorder",
            priority = 10
        ) {
            try {
                kotlin.runCatching {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE) // -1
                }.onFailure {
                    logger.logError("setThreadPriority with exception!", it)
                }

                if (useSystemCodec) {
                    mediaAACEncoder = AacMediaCodecEncoder()
                    mediaAACEncoder?.startEncoder(
                        sampleRateConfig,
                        bitRate,
                        channelCount,
                        -1,
                    )
                    // On fallback useSystemCodec stays false for this instance, so later starts
                    // and freeBuffer sizing use the software path too.
                    if (mediaAACEncoder == null || mediaAACEncoder?.codec == null) {
                        // 如果创建失败，回退到软编，并上报
                        logger.fatal("MediaCodec AAC init failed on ${Build.MODEL}, fallback to software encoder")
                        SlsClog.logEventToCategory("AudioRecorder/mediaCodecFallback")
                        mediaAACEncoder?.releaseEncoder()
                        mediaAACEncoder = null
                        useSystemCodec = false
                    } else {
                        logger.verbose("use MediaAACAudioEncoder, sampleRate:${sampleRateConfig.value}, bitRate:$bitRate, c:$channelCount")
                    }
                }

                // Also runs after a MediaCodec fallback, since the flag was just cleared.
                if (!useSystemCodec) {
                    audioEncoder = bufferProcessor
                        ?: throw AudioRecordException("audio encoder initialize failed")
                    logger.verbose("encoder:${audioEncoder}")
                    maxOutputBufferSize = audioEncoder!!.maxOutputBufferSize
                }

                val bufferSize: Int
                // 2048 bytes is 1024 mono 16-bit samples per read on the MediaCodec path; the
                // software path reads whatever its encoder expects as input.
                bufferSize = if (useSystemCodec) {
                    2048
                } else {
                    audioEncoder?.inputBufferSize ?: 0
                }
                // The recorder's internal buffer is at least one read and at least the platform
                // minimum, for example max(2048, 1280) = 2048.
                val minBufferSize = AudioRecord.getMinBufferSize(
                    sampleRateConfig.value, channelConfig, audioFormat
                )
                val record = AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    sampleRateConfig.value, channelConfig, audioFormat,
                    max(bufferSize, minBufferSize)
                )
                audioRecord = record
                // Throwing here jumps to finally, which releases the half-built recorder and
                // encoder and reports the error through errorCallback.
                if (record.state != AudioRecord.STATE_INITIALIZED) {
                    throw AudioRecordException("AudioRecord initialize failed, state is " + record.state)
                }
                record.startRecording()
                logger.verbose("record.startRecording() bufferSize=$bufferSize")
                if (record.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                    throw AudioRecordException("AudioRecord recording status invalid: " + record.recordingState)
                }
                val readBuffer = ByteBuffer.allocateDirect(bufferSize)
                val outputBytes = ByteArray(bufferSize)
                // The file is opened only after recording has started, so a recorder failure
                // leaves no file handle to close.
                if (outputFile != null) {
                    outputStream = FileOutputStream(outputFile, appendToFile)
                    outputChannel = Channels.newChannel(outputStream)
                    logger.verbose("openFile()")
                }

                totalBytesRecorded = 0
                // Local copies avoid re-reading the fields on every iteration; both are atomics
                // shared with other threads.
                val encodeEnabled = encodeEnabled
                val isRec = isRecording
                if (useSystemCodec) {
                    while (isRec.get()) {
                        val startCurrent = System.currentTimeMillis()
                        readBuffer.clear()
                        // A read shorter than bufferSize, including a negative error code, ends
                        // the session through the exception path.
                        val numBytes = record.read(readBuffer, bufferSize)
                        if (numBytes != bufferSize) {
                            throw AudioRecordException("AudioRecord read error: $numBytes")
                        }

                        if (isRec.get()) {
                            readBuffer.get(outputBytes, 0, numBytes)
                        }
                        logger.info("record read used time=${System.currentTimeMillis() - startCurrent}ms")
                        // MediaCodec takes a byte array, so the PCM is copied out of the direct
                        // buffer first and the same array feeds the amplitude update.
                        if (encodeEnabled.get() && processAudioBytesWithMediaCodec(outputBytes)) {
                            totalBytesRecorded += numBytes.toLong()
                        }

                        if (isRec.get()) {
                            updateAplitude(outputBytes, numBytes)
                        }
                    }
                } else {
                    while (isRec.get()) {
                        val startCurrent = System.currentTimeMillis()
                        readBuffer.clear()
                        val numBytes = record.read(readBuffer, bufferSize)
                        if (numBytes != bufferSize) {
                            throw AudioRecordException("AudioRecord read error: $numBytes")
                        }

                        logger.info("record read used time=${System.currentTimeMillis() - startCurrent}ms")
                        // Limits the buffer to exactly the bytes read so the encoder does not see
                        // stale data.
                        readBuffer.limit(numBytes)
                        if (encodeEnabled.get() && processAudioBuffer(readBuffer)) {
                            totalBytesRecorded += numBytes.toLong()
                        }
                        // Rewinds after encoding so the same PCM can be copied out for the
                        // amplitude calculation.
                        readBuffer.rewind()
                        if (isRec.get()) {
                            readBuffer.get(outputBytes, 0, numBytes)
                        }
                        if (isRec.get()) {
                            updateAplitude(outputBytes, numBytes)
                        }
                    }
                }


            } catch (e: Exception) {
                // The callback runs on the recorder thread, and isRecording stays true until stop
                // is called.
                logger.logError("runRecord with exception!", e)
                errorCallback?.invoke(e)
            } finally {
                // Releases the encoder matching the path finally chosen, since a fallback may have
                // cleared useSystemCodec.
                if (useSystemCodec) {
                    mediaAACEncoder?.releaseEncoder()
                } else {
                    audioEncoder?.release()
                }
                logger.verbose("encoder release()")

                audioRecord?.let {
                    it.release()
                    audioRecord = null
                    logger.verbose("record.release()")
                }
                // Close failures are reported through errorCallback rather than thrown from the
                // thread.
                try {
                    outputStream?.let {
                        it.close()
                        outputStream = null
                        outputChannel = null
                    }
                } catch (e: Exception) {
                    errorCallback?.invoke(e)
                }
                // Drops any chunks still queued when the thread ends.
                audioBufferQueue.clear()
            }
        }
    }

    /**
     * These three wrappers simply forward to the interface methods.
     */
    fun startRecording() = start()

    fun stopRecording() = stop()

    fun takeAudioBuffer(): ByteBuffer? = getAudioBuffer()

    override fun setOutputFile(file: File, append: Boolean) {
        outputFile = file
        appendToFile = append
    }

    /**
     * Only a running recorder is stopped; the CAS makes a repeated stop a no-op.
     */
    override fun stop() {
        logger.verbose("stop()")
        if (!isRecording.compareAndSet(true, false)) {
            logger.verbose("stop()#recording#compareAndSet(false) failed")
            return
        }
        try {
            // Waits up to 4 s for the capture thread, then drops the reference whether or not it
            // has finished.
            recordThread?.join(4000)
            recordThread = null
        } catch (e: InterruptedException) {
            logger.logError("stop with exception!", e)
        }
        audioBufferQueue.clear()
    }

    /**
     * Computes the RMS of the little-endian 16-bit samples and keeps the largest value seen:
     * samples 1000 and -1000 over 4 bytes give sqrt(2000000/2) = 1000.
     */
    private fun updateAplitude(readBuffer: ByteArray?, numBytes: Int) {
        var amplitude = 0.0
        var index = 0
        // Stops early if recording ends, though the divisor below still uses the full byte count.
        while (index < numBytes - 1 && isRecording.get()) {
            val low = readBuffer?.get(index)
            val high = readBuffer?.get(index + 1)
            // The low byte is masked to drop sign extension while the high byte keeps the sign,
            // giving a signed 16-bit sample.
            val curSample = ((high!!.toInt() shl 8) or (low!!.toInt() and 0xff)).toShort()
            amplitude += (curSample * curSample).toDouble()
            index += 2
        }
        var amp: Double = amplitude
        if (numBytes > 0) {
            amp = sqrt(amp / (numBytes / 2))
        }
        // Below the initial 15000 no reading changes maxAmplitude, so the reported value never
        // drops under that floor.
        if (maxAmplitude < amp) {
            maxAmplitude = amp.toInt()
        }
        logger.info("amplitude=$maxAmplitude")
    }
}
