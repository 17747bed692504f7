package unnamed

/**
 * The recognize service's audio settings (RecognizeService.recognizeAudioApi).
 */
object RecognizeAudioApi : ConfigInitializer
