// Stand-in for the replay recording's screen recorder: a foreground service that draws the screen
// (a MediaProjection's virtual display) and the replay's sound into a MediaRecorder, which nothing
// can run under Robolectric (no media projection, no encoder). This service keeps the recorder's
// calls and their order and writes each segment's file itself: a short text in place of the video,
// naming its size, frame rate and recorded length.
package com.zebra.android.ai.oral.recordreplay.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.TreeLogger

class ReplayRecorderService : Service() {

    private var outputFile: File? = null
    private var videoInfo: String? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        runningState.value = this
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        releaseRecorder()
        if (runningState.value === this) runningState.value = null
        super.onDestroy()
    }

    /** Starts recording the screen into [file] at the given size and frame rate. */
    fun startRecordingInternal(file: File, width: Int, height: Int, fps: Int) {
        check(outputFile == null) { "Recorder already started" }
        file.parentFile?.mkdirs()
        file.writeText("")
        outputFile = file
        videoInfo = "${width}x${height}@${fps}fps"
    }

    /** Ends the recording: true when a recording was started and its file is complete. */
    fun stopRecorder(): Boolean {
        val file = outputFile ?: return false
        val durationUs = (stopTimestampUs - recordStartTimeUs).coerceAtLeast(0)
        file.writeText("replay recording $videoInfo, ${durationUs / 1000} ms\n")
        outputFile = null
        return true
    }

    /** Drops a recording that failed: its file is deleted. */
    fun discardRecording() {
        outputFile?.delete()
        outputFile = null
    }

    fun releaseRecorder() {
        outputFile = null
    }

    fun stopRecordingService() = shutdown()

    fun shutdown() {
        releaseRecorder()
        if (runningState.value === this) runningState.value = null
        stopSelf()
    }

    class RecorderServiceController {
        companion object {
            @JvmStatic
            fun logger() = TreeLogger.tag("ReplayRecorderService")
        }
    }

    companion object {
        private val runningState = MutableStateFlow<ReplayRecorderService?>(null)

        /** The running service, once started. */
        val running: StateFlow<ReplayRecorderService?> = runningState

        @JvmStatic
        val instance: ReplayRecorderService?
            get() = runningState.value

        @JvmField
        val controller = RecorderServiceController()

        val logger: unnamed.Forest
            get() = RecorderServiceController.logger()

        /** When the recording started and stopped (µs, System.nanoTime). */
        @JvmField
        var recordStartTimeUs: Long = 0L

        @JvmField
        var stopTimestampUs: Long = 0L

        /** Starts the service with the user's screen-capture grant. */
        fun start(context: Context, resultCode: Int, data: Intent) {
            context.startService(
                Intent(context, ReplayRecorderService::class.java)
                    .putExtra("resultCode", resultCode)
                    .putExtra("data", data)
            )
        }
    }
}
