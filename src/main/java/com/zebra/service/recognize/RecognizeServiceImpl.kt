/*
 * Implements RecognizeService as a routed service whose methods mostly build and return fresh
 * recognizers, audio managers, recorders, encoders, ripple and amplitude helpers and file helpers,
 * so callers depend only on the interface types. No method stores what it creates, and init holds
 * no state. Three properties instead hand out shared singleton objects. playSound is the one
 * method with behaviour of its own: it plays the start cue and then blocks the calling thread for
 * a delay cached in RecognizeUtil.delayTime, which is read from remote config when first needed.
 */
package com.zebra.service.recognize

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.common.record.RecordRecognizeManagerImpl
import com.vallenix.android.network.websocket.IWebSocketContext
import com.vallenix.android.zebraenglish.picbook.util.RawResourceHelper
import com.vallenix.android.zebraenglish.record.AacMediaCodecEncoder
import com.vallenix.android.zebraenglish.record.AudioEncoder
import com.vallenix.android.zebraenglish.record.AudioRecorder
import com.vallenix.android.zebraenglish.record.IAudioRecorder
import com.vallenix.android.zebraenglish.record.RecognizeAudioManager
import com.vallenix.android.zebraenglish.record.RecognizerType
import com.vallenix.android.zebraenglish.record.RecordFileHelper
import com.vallenix.android.zebraenglish.record.WavRecordFileHelper
import com.vallenix.android.zebraenglish.record.ZBRecognizeAudioManager
import com.vallenix.android.zebraenglish.record.data.ScoreResult
import com.vallenix.android.zebraenglish.record.util.AmplitudeGenerator
import com.vallenix.android.zebraenglish.record.util.IRippleManager
import com.vallenix.android.zebraenglish.record.websocket.data.VideoControlWKSToken
import com.vallenix.android.zebraenglish.util.AudioPermissionUtils
import com.zebra.service.config.ConfigServiceApi
import kotlinx.coroutines.CoroutineScope
import unnamed.AmplitudeManager
import unnamed.AppLog
import unnamed.AudioAmplitudeUtil
import unnamed.ActivityNavigator
import unnamed.AudioRecognizerHelper
import unnamed.ConfigInitializer
import unnamed.FileDownloader
import unnamed.Mapping
import unnamed.NormalAudioRecognizer
import unnamed.PoetryReciteAudioRecognizer
import unnamed.RawResources
import unnamed.RecognizeAudioApi
import unnamed.RecordRecognizeAudioManager
import unnamed.RecognizeUtil
import unnamed.RippleManager
import unnamed.SilenceAudioRecognizer
import unnamed.SmallRippleManager
import unnamed.SpeakingAudioRecognizer
import unnamed.SpeechRecognizeWebSocket
import unnamed.VideoControlAudioRecognizer
import unnamed.VideoProgressDelegate
import java.nio.ByteBuffer
import kotlin.math.min

/**
 * ARouter registers this class under this path, so callers obtain the implementation by route
 * lookup rather than by calling its constructor.
 */
@Route(path = "/Recognize/RecognizeService")
class RecognizeServiceImpl : RecognizeService {

    /**
     * No setup is needed, so the service is usable right after creation, and the context argument
     * is ignored and may be null.
     */
    override fun init(context: Context?) {
        // Do nothing
    }

    override fun <T, S> createRecognizeAudioManager(
        recognizerType: RecognizerType,
        recognizerFactory: () -> Mapping<T, S>
    ): RecognizeAudioManager<T, S> {
        // This method passes the caller's factory on without calling it, so building the Mapping
        // is left to the manager.
        return RecognizeAudioManager(recognizerType, recognizerFactory)
    }

    override fun createPoetryReciteAudioRecognizer(): PoetryReciteAudioRecognizer {
        // Unlike the other recognizers, this helper is obtained through
        // RecognizeServiceApi.createAudioRecognizerHelper rather than a direct constructor call.
        return PoetryReciteAudioRecognizer(RecognizeServiceApi.createAudioRecognizerHelper<Any>())
    }

    override fun <T, S> createZBRecognizeAudioManager(
        recognizerType: RecognizerType,
        recognizerFactory: () -> Mapping<T, S>
    ): RecognizeAudioManager<T, S> {
        // Same signature as createRecognizeAudioManager but returns the ZBRecognizeAudioManager
        // subtype, so callers choose the behaviour by which method they call.
        return ZBRecognizeAudioManager(recognizerType, recognizerFactory)
    }

    override fun createNormalAudioRecognizer(subject: Int): Mapping<Any, ScoreResult> {
        // The subject is passed through unchanged, and each call gets its own new
        // AudioRecognizerHelper.
        return NormalAudioRecognizer(subject, AudioRecognizerHelper())
    }

    override fun createVideoControlAudioRecognizer(
        videoProgressDelegate: VideoProgressDelegate
    ): Mapping<Any, VideoControlWKSToken> {
        return VideoControlAudioRecognizer(videoProgressDelegate)
    }

    /**
     * Returns the shared AudioPermissionUtils singleton rather than a new object, seen by callers
     * only as an ActivityNavigator.
     */
    override val audioPermissionUtils: ActivityNavigator
        get() = AudioPermissionUtils.INSTANCE

    override fun <T : Any> createAudioRecognizerHelper(): AudioRecognizerHelper<T> {
        return AudioRecognizerHelper()
    }

    override fun createSilenceAudioRecognizer(): Mapping<Any, ScoreResult> {
        val recognizer = SilenceAudioRecognizer()
        ByteBuffer.allocate(2)
        return recognizer
    }

    override fun createSpeakingAudioRecognizer(): SpeakingAudioRecognizer {
        return SpeakingAudioRecognizer(AudioRecognizerHelper())
    }

    override fun createRippleManager(): IRippleManager {
        return RippleManager()
    }

    override fun createSmallRippleManager(): IRippleManager {
        return SmallRippleManager()
    }

    override fun createAmplitudeManager(
        amplitudeGenerator: AmplitudeGenerator?,
        levelAnimationCallback: ((listSize: Int) -> Unit)?
    ): AmplitudeManager {
        // Both arguments are nullable and are passed through unchanged.
        return AmplitudeManager(amplitudeGenerator, levelAnimationCallback)
    }

    override fun createAudioRecorder(): IAudioRecorder {
        return AudioRecorder()
    }

    override fun createMediaAACAudioEncoder(): AudioEncoder {
        return AacMediaCodecEncoder()
    }

    override fun createRecordFileHelper(): RecordFileHelper {
        return RecordFileHelper()
    }

    override fun createWavRecordFileHelper(): FileDownloader {
        // Callers see the WAV helper only through the FileDownloader type.
        return WavRecordFileHelper()
    }

    /**
     * Returns the shared AudioAmplitudeUtil object, so every caller gets the same instance.
     */
    override val audioAmplitudeUtil: AudioAmplitudeUtil
        get() = AudioAmplitudeUtil

    /**
     * Returns the shared RecognizeAudioApi object, seen by callers only as a ConfigInitializer.
     */
    override val recognizeAudioApi: ConfigInitializer
        get() = RecognizeAudioApi

    /**
     * When playSound is false this returns at once. When it is true, the sleep below blocks the
     * calling thread after the start sound, so a call on the main thread stalls the UI for up to
     * 200 ms.
     */
    override fun playSound(playSound: Boolean) {
        if (playSound) {
            RawResourceHelper.playRaw(RawResources.start)
            // The delay after the start sound is read once from config and capped at 200 ms
            if (RecognizeUtil.delayTime < 0L) {
                // Example: a config value of 350 becomes min(350, 200) = 200 ms, 80 stays 80 ms,
                // and 0 caches 0, which turns the sleep off for good.
                RecognizeUtil.delayTime = min(
                    ConfigServiceApi.switchManager.getInt(0, "android.appconfig.recognize.delay"),
                    200
                ).toLong()
                AppLog.tag("zb_recognize_util").i("delayTime: ${RecognizeUtil.delayTime}")
            }
            // Copying into a local means the check and the sleep use the same value even if
            // another caller writes the shared field in between.
            val delayTime = RecognizeUtil.delayTime
            if (delayTime > 0L) {
                try {
                    // An interruption ends the sleep early; it is logged, and playSound then
                    // returns normally.
                    Thread.sleep(delayTime)
                } catch (e: InterruptedException) {
                    AppLog.tag("zb_recognize_util").e(e)
                }
            }
        }
    }

    override fun <T, S> createRecordRecognizeAudioManager(
        lifecycleScope: CoroutineScope,
        shouldUseEngineFinally: Boolean,
        frogPage: String,
        append: Boolean,
        displayType: Int?,
        autoFrogStartRecord: Boolean,
        frogParams: Array<Pair<String, Any>>?
    ): RecordRecognizeAudioManager<T, S> {
        return RecordRecognizeManagerImpl(lifecycleScope, shouldUseEngineFinally, frogPage, displayType)
    }

    override fun createRecognitionWebSocketContext(
        recognizeType: RecognizerType,
        socketUrl: String
    ): IWebSocketContext {
        // Each call builds a new socket context for the given recognizer type and URL, and this
        // method does not open the connection.
        return SpeechRecognizeWebSocket(recognizeType, socketUrl)
    }
}
