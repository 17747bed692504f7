/*
 * Wraps the shared recorder manager behind the AudioRecorder interface. isRecording reads the
 * manager's flag. stopRecording shuts the manager down in two calls, first stopping data
 * processing and then the recording, and logs each step. Saving is reported as disabled. Before
 * stopping, it can log an event when the config switch is on and byte arrays are still queued in
 * audioDataChannel.
 */
package com.vallenix.android.zenglish.mediaplayer.zbplayer

import android.os.Handler
import com.vallenix.android.zebraenglish.log.SlsClog
import com.zebra.lib.log.tags.BizTag
import com.zebra.lib.log.tags.CommonBizTag
import com.zebra.service.config.ConfigServiceApi
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.ArrayBlockingQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.withContext
import unnamed.AudioRecorder
import unnamed.LogFactory
import unnamed.TreeLogger

class ZBAudioRecorder : AudioRecorder {
    /**
     * Reads the config switch once, on first access, defaulting to false, and reuses that value
     * afterwards.
     */
    private val newSaveAudioData = lazy {
        ConfigServiceApi.switchManager.getBoolean("zbrecord.newsaveaudiodata.790", false)
    }
    /**
     * Unlimited capacity, so sending never suspends; stopRecording checks whether it still holds
     * data.
     */
    private val audioDataChannel = Channel<ByteArray>(Channel.UNLIMITED)

    init {
        LogFactory.createChildLogger(LogFactory.createBizTree(BizTag.Record), "ZBAudioRecorder")
        ArrayBlockingQueue<ByteArray>(80)
        Handler()
    }

    val isRecording: Boolean
        get() = MediaPlayerServiceApi.zbRecorderManager.isRecording

    override fun isSaveEnabled(): Boolean {
        return false
    }

    override fun stopRecording() {
        // Data still unconsumed at stop time is logged as an incomplete save; nothing is flushed
        // or dropped here.
        if (newSaveAudioData.value && !audioDataChannel.isEmpty) {
            SlsClog.logEvent("ZBAudioRecorder/saveToFile/noComplete")
        }
        MediaPlayerServiceApi.zbRecorderManager.stopProcessData()
        MediaPlayerServiceApi.zbRecorderManager.stopRecord()
        TreeLogger.tree.tag("ZBAudioRecorder")
        TreeLogger.tree.info("stopProcessData")
        TreeLogger.tree.tag("ZBAudioRecorder")
        TreeLogger.tree.info("stopRecord")
    }

    private suspend fun processAudioData() {
        audioDataChannel.consumeEach {
            withContext(Dispatchers.IO) {
                try {
                    val inputStream: InputStream = ByteArrayInputStream(it)
                    val buffer = ByteArray(1024)
                    var read = 0
                    while (inputStream.read(buffer).also { v -> read = v } != -1) {

                    }
                    inputStream.close()
                } catch (e: Exception) {
                    TreeLogger.tree.tag(CommonBizTag.SpeechRecognitionInternal.tag)
                    TreeLogger.tree.error("[ZBAudioRecorder]:${e.message}")
                }
            }
        }
    }
}
