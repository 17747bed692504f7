/*
 * Forwards every RecognizeService member to a single delegate, giving callers a static object
 * instead of a router lookup at each call site. No member adds logic: arguments pass through
 * unchanged, generic type parameters carry over to the delegate's call, and results come back as
 * returned. The three properties are getters that read the delegate on each access rather than
 * caching. Because the object's initializer does the lookup, nothing here runs before the first
 * member access, and init(Context) reaches the delegate only after that lookup has finished.
 */
package com.zebra.service.recognize

import android.content.Context

import com.vallenix.android.network.websocket.IWebSocketContext
import com.vallenix.android.zebraenglish.record.IAudioRecorder
import com.vallenix.android.zebraenglish.record.RecognizeAudioManager
import com.vallenix.android.zebraenglish.record.RecordFileHelper
import com.vallenix.android.zebraenglish.record.RecognizerType
import com.vallenix.android.zebraenglish.record.AudioEncoder
import com.vallenix.android.zebraenglish.record.data.ScoreResult
import com.vallenix.android.zebraenglish.record.util.AmplitudeGenerator
import com.vallenix.android.zebraenglish.record.util.IRippleManager
import com.vallenix.android.zebraenglish.record.websocket.data.VideoControlWKSToken

import kotlin.Pair

import kotlinx.coroutines.CoroutineScope

import unnamed.ActivityNavigator
import unnamed.AmplitudeManager
import unnamed.AudioAmplitudeUtil
import unnamed.AudioRecognizerHelper
import unnamed.ConfigInitializer
import unnamed.FileDownloader
import unnamed.Mapping
import unnamed.PoetryReciteAudioRecognizer
import unnamed.RecordRecognizeAudioManager
import unnamed.ServiceFallbackFactory
import unnamed.RouterServiceLocator
import unnamed.SpeakingAudioRecognizer
import unnamed.VideoProgressDelegate

/**
 * Implementing the interface itself lets this object be passed wherever a RecognizeService is
 * expected.
 */
object RecognizeServiceApi : RecognizeService {

    /**
     * Looked up once, on first access to the object. When RouterServiceLocator returns null a
     * ServiceFallbackFactory instance takes its place, so delegate is never null and later
     * registrations go unseen.
     */
    private val delegate: RecognizeService = RouterServiceLocator.get(RecognizeService::class.java)
        ?: ServiceFallbackFactory.create(RecognizeService::class.java)

    /**
     * This is IProvider's init, forwarded; when nothing else has touched the object, calling it is
     * the first access and resolves delegate.
     */
    override fun init(context: Context) = delegate.init(context)

    override fun <T, S> createRecognizeAudioManager(recognizerType: RecognizerType, recognizerFactory: () -> Mapping<T, S>): RecognizeAudioManager<T, S> = delegate.createRecognizeAudioManager(recognizerType, recognizerFactory)

    /**
     * T and S are not written at the delegate call, so Kotlin infers them from this method's
     * declared return type.
     */
    override fun <T, S> createRecordRecognizeAudioManager(lifecycleScope: CoroutineScope, shouldUseEngineFinally: Boolean, frogPage: String, append: Boolean, displayType: Int?, autoFrogStartRecord: Boolean, frogParams: Array<Pair<String, Any>>?): RecordRecognizeAudioManager<T, S> = delegate.createRecordRecognizeAudioManager(lifecycleScope, shouldUseEngineFinally, frogPage, append, displayType, autoFrogStartRecord, frogParams)

    override fun <T, S> createZBRecognizeAudioManager(recognizerType: RecognizerType, recognizerFactory: () -> Mapping<T, S>): RecognizeAudioManager<T, S> = delegate.createZBRecognizeAudioManager(recognizerType, recognizerFactory)

    override fun createAudioRecorder(): IAudioRecorder = delegate.createAudioRecorder()

    /**
     * The this. prefix is optional here, since no parameter shares the name delegate.
     */
    override fun createAmplitudeManager(amplitudeGenerator: AmplitudeGenerator?, levelAnimationCallback: ((Int) -> Unit)?): AmplitudeManager = this.delegate.createAmplitudeManager(amplitudeGenerator, levelAnimationCallback)

    /**
     * The type argument is passed explicitly, which keeps the helper's T the same as the caller's.
     */
    override fun <T : Any> createAudioRecognizerHelper(): AudioRecognizerHelper<T> = delegate.createAudioRecognizerHelper<T>()

    override fun createRecordFileHelper(): RecordFileHelper = delegate.createRecordFileHelper()

    override fun createWavRecordFileHelper(): FileDownloader = delegate.createWavRecordFileHelper()

    override fun createSmallRippleManager(): IRippleManager = delegate.createSmallRippleManager()

    override fun createMediaAACAudioEncoder(): AudioEncoder = delegate.createMediaAACAudioEncoder()

    /**
     * socketUrl is passed as given, so any checking of it is left to the delegate.
     */
    override fun createRecognitionWebSocketContext(recognizeType: RecognizerType, socketUrl: String): IWebSocketContext = delegate.createRecognitionWebSocketContext(recognizeType, socketUrl)

    /**
     * This reads through to the delegate on every access.
     */
    override val recognizeAudioApi: ConfigInitializer
        get() = delegate.recognizeAudioApi
    override fun createRippleManager(): IRippleManager = delegate.createRippleManager()

    override fun createNormalAudioRecognizer(subject: Int): Mapping<Any, ScoreResult> = delegate.createNormalAudioRecognizer(subject)

    override val audioPermissionUtils: ActivityNavigator
        get() = delegate.audioPermissionUtils

    override val audioAmplitudeUtil: AudioAmplitudeUtil
        get() = delegate.audioAmplitudeUtil

    override fun playSound(playSound: Boolean) = delegate.playSound(playSound)

    override fun createSilenceAudioRecognizer(): Mapping<Any, ScoreResult> = delegate.createSilenceAudioRecognizer()

    override fun createVideoControlAudioRecognizer(videoProgressDelegate: VideoProgressDelegate): Mapping<Any, VideoControlWKSToken> = delegate.createVideoControlAudioRecognizer(videoProgressDelegate)

    override fun createSpeakingAudioRecognizer(): SpeakingAudioRecognizer = delegate.createSpeakingAudioRecognizer()

    override fun createPoetryReciteAudioRecognizer(): PoetryReciteAudioRecognizer = delegate.createPoetryReciteAudioRecognizer()
}
