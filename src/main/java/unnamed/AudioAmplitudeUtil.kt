package unnamed

/**
 * The amplitude helpers the recognize service hands out (RecognizeService.audioAmplitudeUtil).
 */
object AudioAmplitudeUtil
