/*
 * Gives the web page in this fragment a microphone and speech-recognition bridge, registered as
 * "AIOralCourse" when the activity is created and released when the fragment is destroyed. The
 * page calls startRecording once to create the device module and open the microphone muted. For
 * each utterance it then calls startRecognition, which builds a WebAppRecognizer writing to a new
 * audio file, plays a start cue, unmutes input and begins recognizing. AAC frames from the
 * microphone callback go to whichever recognizer is current. The final score reaches the page only
 * after the recorder reports that the file was written or failed. Bridge calls run on
 * Dispatchers.Main.immediate in the view lifecycle scope.
 */
package com.zebra.android.ai.oral.preview

import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.ytkjsbridge.registerJsInterface
import com.vallenix.android.zebraenglish.record.websocket.data.ScoreDownstreamMessage
import com.vallenix.android.zebraenglish.webapp.fragment.WebAppFragment
import com.vallenix.engine.playerv2.YLPlayer
import com.vallenix.engine.playerv2.YLPlayerDataSource
import com.vallenix.engine.playerv2.YLPlayerInterface
import com.vallenix.engine.playerv2.YLPlayerOptions
import com.vallenix.engine.sdk.api.MicrophoneRecordingCallback
import com.vallenix.engine.sdk.api.YLDeviceCallback
import com.vallenix.engine.sdk.api.YLDeviceModule
import com.google.gson.reflect.TypeToken
import com.zebra.android.ai.oral.preview.recognize.WebAppRecognizeType
import com.zebra.android.ai.oral.preview.recognize.WebAppRecognizer
import com.zebra.android.ai.oral.recognize.AiOralRecognizeASRErrorType
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.media.ZebraMediaServiceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import java.io.File
import unnamed.FileErrorListener
import unnamed.LogTag
import unnamed.Logger
import unnamed.RawResources
import unnamed.RecognizeCallback
import unnamed.appContext
import unnamed.parseJson
import unnamed.resumeIfActive

class PreviewWebAppFragment : WebAppFragment() {
    /**
     * Tag source read on each access to logger.
     */
    private val commonTag: LogTag = LogTagProvider()

    /**
     * Returns Logger.tree after tagging it with this fragment's tag, and re-tags it on every
     * access instead of caching a tagged tree.
     */
    val logger: Logger.Tree
        get() {
            val tree = Logger.tree
            tree.tag(commonTag.tag)
            return tree
        }

    @Keep
    inner class AIOralCourseApi : MicrophoneRecordingCallback {
        /**
         * Never reset, so two keys made within the same millisecond for the same episode and index
         * still differ.
         */
        private var audioKeyIndex = 0
        /**
         * With user 42, episode 7, index 3, counter 0 and time 1000, this gives
         * "42/7-3-0-1000.aac" and moves the counter to 1.
         */
        private fun newAudioKey(episodeId: Long, index: Int): String {
            return "${AccountServiceApi.userLogic.userId}/$episodeId-$index-${audioKeyIndex++}-${System.currentTimeMillis()}.aac"
        }

        private fun jsonObjectOf(vararg pairs: Pair<String, Any?>): JSONObject = JSONObject(mapOf(*pairs))

        /**
         * Non-null while a recognition session is set up. Stop, cancel, release, the failure
         * callbacks and a final result all clear it. startRecognition compares it by identity to
         * notice that it was replaced.
         */
        private var recognizer: WebAppRecognizer? = null
        /**
         * Job of the latest startRecognition. Only cancelRecognition and release cancel it.
         */
        private var recognizeJob: Job? = null
        /**
         * viewLifecycleOwner throws if the fragment has no view, so bridge calls must come while
         * the view exists. Work still pending is cancelled when the view is destroyed.
         */
        private fun launch(block: suspend () -> Unit): Job {
            return viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                block()
            }
        }

        /**
         * Frames that arrive while no recognizer exists are dropped.
         */
        override fun onMicrophoneRecordedAacData(byteArray: ByteArray?, size: Int, isEnd: Int) {
            recognizer?.audioRecorder?.onMicrophoneRecordedAacData(byteArray, size, isEnd)
        }

        override fun onNoSpeechTimeoutEvent() {
        }

        /**
         * Only AAC frames feed recognition. The other encodings are ignored.
         */
        override fun onMicrophoneRecordedPcmData(data: ByteArray?, size: Int) {
        }

        override fun onMicrophoneRecordedIsacData(data: ByteArray?, size: Int, isEnd: Int) {
        }

        override fun onMicrophoneRecordedOpusData(data: ByteArray?, size: Int, isEnd: Int) {
        }

        /**
         * Replies through callback with a boolean "result". A failure to create the module or to
         * open the microphone sets it to false and adds a "message" naming the return code.
         */
        @JavascriptInterface
        fun startRecording(callback: (JSONObject) -> Unit) = launch {
            logger.info("startRecording")
            // An existing recording counts as success, and the module is not created again.
            if (YLDeviceModule.isAudioRecording()) {
                logger.warn("Audio is already recording")
                callback(
                    jsonObjectOf(
                        "result" to true,
                        "message" to "Audio is already recording"
                    )
                )
                return@launch
            }
            // Only 0 counts as success. Any other code ends the call before the microphone is
            // opened.
            val code = YLDeviceModule.CreateDeviceModule(object : YLDeviceCallback {
                override fun onAudioRecordingStart() {
                    logger.info("onAudioRecordingStart")
                }

                override fun onAudioRecordingStop() {
                    logger.info("onAudioRecordingStop")
                }
            })
            logger.info("createDeviceModuleResult: $code")
            if (code != 0) {
                callback(
                    jsonObjectOf(
                        "result" to false,
                        "message" to "CreateDeviceModule return $code",
                    )
                )
                return@launch
            }
            // Passing this API routes microphone frames to onMicrophoneRecordedAacData. The mute
            // below is applied whatever resultCode is.
            val resultCode = YLDeviceModule.startRecordingMicrophone(this@AIOralCourseApi)
            // input stays muted until a recognition starts
            YLDeviceModule.setInputMute(true)
            logger.info("startRecordingMicrophone: $resultCode")
            if (resultCode == 0) {
                callback(
                    jsonObjectOf(
                        "result" to true
                    )
                )
            } else {
                callback(
                    jsonObjectOf(
                        "result" to false,
                        "message" to "startRecordingMicrophone return $resultCode",
                    )
                )
            }
        }

        @JavascriptInterface
        fun stopRecording() = launch {
            logger.info("stopRecording")
            var code = YLDeviceModule.setInputMute(false)
            logger.info("setInputMute(false): $code")
            val info = YLDeviceModule.stopRecordingMicrophone()
            logger.info("stopRecordingMicrophone: $info")
            code = YLDeviceModule.DestroyDeviceModule()
            logger.info("DestroyDeviceModule: $code")
        }

        /**
         * The job is kept so cancelRecognition can stop it. The callback receives either
         * {"error":{"errorDescription":…}} or {"message": score JSON}.
         */
        @JavascriptInterface
        fun startRecognition(params: JSONObject, callback: (JSONObject) -> Unit) {
            recognizeJob = launch {
                logger.info("startRecognition params: $params")
                val old = recognizer
                // Only a recognizer that reports it is recognizing blocks a new start. One that
                // exists but is idle is simply replaced below.
                if (old != null && old.isRecognizing()) {
                    logger.warn("Recognizer is already recognizing, please stop it first.")
                    callback(
                        jsonObjectOf(
                            "error" to jsonObjectOf(
                                "errorDescription" to "Recognizer is already recognizing"
                            )
                        )
                    )
                    return@launch
                }
                // A missing episodeId or index becomes 0 through optLong and optInt.
                val url = newAudioKey(params.optLong("episodeId"), params.optInt("index"))
                val reason = WebAppRecognizer.resultOpCodes
                val resultFile = if (url.isNotEmpty()) {
                    ZebraMediaServiceApi.audioFileHelper.resolveAlias(url)
                } else {
                    null
                }
                val resultFileLayout = resourceCacheStorage.getFile(resultFile)
                // A missing or malformed asrParams string falls back to an empty map. A parse
                // failure is logged but not reported to the page.
                val asrParams: MutableMap<String, Any> = try {
                    params.optString("asrParams").parseJson(object : TypeToken<MutableMap<String, Any>>() {})
                        ?: mutableMapOf()
                } catch (e: Throwable) {
                    logTree.logError("parse asrParams error", e)
                    mutableMapOf()
                }
                // Always written, so it overrides any "text" key that asrParams carried.
                asrParams["text"] = params.optString("text")
                // Set true on both a finished write and a write error, so the final reply waits
                // for writing to end but never hangs on a failure. A state flow keeps the value,
                // so a file finished before the final result lets first return at once.
                val onFileWritten = MutableStateFlow(false)
                recognizer = WebAppRecognizer(
                    WebAppRecognizeType.PreviewReview,
                    audioFilePath = url,
                    extraParams = asrParams,
                    audioFile = resultFileLayout,
                    recorderListener = object : FileErrorListener {
                        override fun onFileReady(file: File) {
                            logger.info("onFileWritten: ${file.absolutePath}")
                            onFileWritten.value = true
                        }

                        override fun onError(t: Throwable) {
                            logger.error(t, "onWriteError")
                            onFileWritten.value = true
                        }
                    },
                    recognizeCallback = object : RecognizeCallback {
                        override fun onConnected() {
                            logger.info("onConnected")
                        }

                        // Reports the error type name, mutes input, and clears the recognizer so a
                        // new startRecognition is accepted.
                        override fun onConnectFailed(
                            errorType: AiOralRecognizeASRErrorType,
                            throwable: Throwable?
                        ) {
                            logger.error(throwable, "onConnectFailed: $errorType")
                            callback(
                                jsonObjectOf(
                                    "error" to jsonObjectOf(
                                        "errorDescription" to errorType.name
                                    )
                                )
                            )

                            YLDeviceModule.setInputMute(true)
                            recognizer = null
                        }

                        // Does not end recognition. It only raises the page event
                        // "notifyRecordTimeout" with no payload.
                        override fun onRecordMaxTimeReached() {
                            logger.info("onRecordMaxTimeReached")
                            callEventTrigger("notifyRecordTimeout", null)
                        }

                        override fun onRecognizeTimeout() {
                            logger.info("onRecognizeTimeout")
                            callback(
                                jsonObjectOf(
                                    "error" to jsonObjectOf(
                                        "errorDescription" to "Recognition timed out"
                                    )
                                )
                            )

                            YLDeviceModule.setInputMute(true)
                            recognizer = null
                        }

                        // Null results are ignored, and non-final results are never forwarded.
                        // Only a final result replies to the page.
                        override fun onRecognizeResult(
                            isReportAllAtFinish: Boolean,
                            result: Any?,
                            final: Boolean
                        ) {
                            if (result == null) return

                            // Muting and stopping happen first so no further audio is fed before
                            // the recognizer is dropped.
                            if (final) {
                                YLDeviceModule.setInputMute(true)
                                recognizer?.stopRecognize()
                                recognizer = null

                                // This callback cannot suspend, so a separate coroutine waits for
                                // the file. Cancelling recognizeJob does not cancel it.
                                launch {
                                    // waiting for data ready
                                    onFileWritten.first { it }

                                    // Any result that is not a ScoreDownstreamMessage leaves
                                    // resultJson null.
                                    val resultJson =
                                        (result as? ScoreDownstreamMessage)?.writeJson()
                                    logger.info("onRecognizeResult final: $resultJson")
                                    callback(
                                        jsonObjectOf(
                                            "message" to resultJson
                                        )
                                    )
                                }
                            }
                        }
                    },
                )

                // Captured before suspending, so the identity check after the cue can tell whether
                // the recognizer was replaced or cleared meanwhile.
                val created = recognizer
                // Suspends until the cue completes or errors. Input stays muted throughout and is
                // unmuted only after the cue ends.
                playDiSound()

                // stopRecognition during the sound clears the recognizer without cancelling this
                // job, and a newer startRecognition replaces it; this reports either case instead
                // of starting.
                if (recognizer !== created) {
                    callback(
                        jsonObjectOf(
                            "error" to jsonObjectOf(
                                "errorDescription" to "just finished di sound, not start yet!"
                            )
                        )
                    )
                    return@launch
                }

                // Input is unmuted before recognition starts, so frames flow to the new recognizer
                // from its first moment.
                YLDeviceModule.setInputMute(false)
                recognizer?.startRecognize()
            }
        }

        @JavascriptInterface
        fun stopRecognition() = launch {
            logger.info("stopRecognition")
            YLDeviceModule.setInputMute(true)
            recognizer?.stopRecognize(true)
            recognizer = null
        }

        @JavascriptInterface
        fun cancelRecognition() = launch {
            logger.info("cancelRecognition")
            YLDeviceModule.setInputMute(true)
            recognizer?.stopRecognize()
            recognizer?.recognizeCallback = null
            recognizer = null
            recognizeJob?.cancel()
            recognizeJob = null
        }

        /**
         * Runs synchronously from onDestroy. It does what cancelRecognition does, then unmutes,
         * stops the microphone and destroys the device module.
         */
        fun release() {
            logger.info("AIOralCourseApi release")
            recognizer?.stopRecognize()
            recognizer?.recognizeCallback = null
            recognizer = null
            recognizeJob?.cancel()
            recognizeJob = null
            YLDeviceModule.setInputMute(false)
            YLDeviceModule.stopRecordingMicrophone()
            YLDeviceModule.DestroyDeviceModule()
        }

        /**
         * Resumes on either completion or error, destroying the player in both cases.
         * resumeIfActive avoids resuming a coroutine that was already cancelled. All listeners are
         * set before prepare, so none of the events are missed, and playback starts only from
         * onPrepared.
         */
        private suspend fun playDiSound() = suspendCancellableCoroutine<Unit> { cont ->
            logger.info("playDiSound")
            val player = YLPlayer(appContext, true)
            player.setOnErrorListener(object : YLPlayerInterface.OnErrorListener {
                override fun OnError(ylpi: YLPlayerInterface?, what: Int, extra: Int) {
                    logger.info("playDiSound onError: what=$what, extra=$extra")
                    player.destroy()
                    cont.resumeIfActive(Unit)
                }
            })
            player.setOnCompletedListener(object : YLPlayerInterface.OnCompletedListener {
                override fun OnCompleted(ylpi: YLPlayerInterface?) {
                    logger.info("playDiSound onCompleted")
                    player.destroy()
                    cont.resumeIfActive(Unit)
                }
            })

            player.setOnPreparedListener(object : YLPlayerInterface.OnPreparedListener {
                override fun onPrepared(ylpi: YLPlayerInterface?) {
                    logger.info("playDiSound onPrepared")
                    player.play()
                }
            })
            player.setOptions(YLPlayerOptions().apply {
                useAudioEngine = true
            })
            player.setDataSource(YLPlayerDataSource().apply {
                path = "resource:///" + RawResources.start
            }, false)
            player.prepare()
        }
    }

    /**
     * Lazy, so registration and release share one instance. If onActivityCreated never ran,
     * release creates the instance at that point.
     */
    private val aiOralCourseApi by lazy { AIOralCourseApi() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The page reaches these methods under the name "AIOralCourse".
        registerJsInterface(webView, aiOralCourseApi, "AIOralCourse")
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.info("onDestroy: release AIOralCourseApi")
        // Runs after the superclass teardown and frees the recognizer, the microphone and the
        // device module.
        aiOralCourseApi.release()
    }
}
