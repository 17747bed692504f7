/*
 * Declares the recording and speech-recognition contract resolved through ARouter as an IProvider.
 * Most members are factories for one part of the pipeline, namely recorders, recognizer mappings,
 * recognize audio managers, amplitude and ripple managers, file helpers, an AAC encoder and a
 * WebSocket context, while three properties expose helpers. The generic recognize audio managers
 * take a recognizerFactory that produces a Mapping<T, S>, and the create…AudioRecognizer methods
 * return such Mappings, so their results fit that factory's return type.
 */
package com.zebra.service.recognize

import com.alibaba.android.arouter.facade.template.IProvider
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
import unnamed.SpeakingAudioRecognizer
import unnamed.VideoProgressDelegate

interface RecognizeService : IProvider {
    fun playSound(playSound: Boolean)

    /**
     * recognizerFactory is a function rather than a Mapping, so the manager receives a way to
     * build recognizers instead of a built one, and T and S carry over from that Mapping to the
     * returned manager.
     */
    fun <T, S> createRecognizeAudioManager(
        recognizerType: RecognizerType,
        recognizerFactory:()-> Mapping<T, S>
    ): RecognizeAudioManager<T, S>

    /**
     * T and S appear in no parameter here, so callers must fix them through the expected return
     * type or explicit type arguments.
     */
    fun <T, S> createRecordRecognizeAudioManager(
        lifecycleScope: CoroutineScope,
        shouldUseEngineFinally: Boolean,
        frogPage: String,
        append: Boolean,
        displayType: Int?,
        autoFrogStartRecord: Boolean,
        frogParams: Array<Pair<String, Any>>?
    ): RecordRecognizeAudioManager<T, S>

    /**
     * This has the same signature as createRecognizeAudioManager, and only the name tells the two
     * apart.
     */
    fun <T, S> createZBRecognizeAudioManager(
        recognizerType: RecognizerType,
        recognizerFactory: () -> Mapping<T, S>
    ): RecognizeAudioManager<T, S>

    fun createAudioRecorder(): IAudioRecorder

    fun createAmplitudeManager(
        amplitudeGenerator: AmplitudeGenerator?,
        levelAnimationCallback: ((Int) -> Unit)?
    ): AmplitudeManager

    fun <T : Any> createAudioRecognizerHelper(): AudioRecognizerHelper<T>

    fun createRecordFileHelper(): RecordFileHelper

    fun createWavRecordFileHelper(): FileDownloader

    fun createSmallRippleManager(): IRippleManager

    fun createMediaAACAudioEncoder(): AudioEncoder

    fun createRecognitionWebSocketContext(
        recognizeType: RecognizerType,
        socketUrl: String
    ): IWebSocketContext

    val recognizeAudioApi: ConfigInitializer

    fun createRippleManager(): IRippleManager

    fun createNormalAudioRecognizer(subject: Int): Mapping<Any, ScoreResult>

    val audioPermissionUtils: ActivityNavigator

    val audioAmplitudeUtil: AudioAmplitudeUtil
    fun createSilenceAudioRecognizer(): Mapping<Any, ScoreResult>

    /**
     * Unlike the ScoreResult recognizers, this Mapping yields VideoControlWKSToken and needs a
     * VideoProgressDelegate.
     */
    fun createVideoControlAudioRecognizer(videoProgressDelegate: VideoProgressDelegate): Mapping<Any, VideoControlWKSToken>
    fun createSpeakingAudioRecognizer(): SpeakingAudioRecognizer
    fun createPoetryReciteAudioRecognizer(): PoetryReciteAudioRecognizer
}
