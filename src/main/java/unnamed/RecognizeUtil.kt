package unnamed

/**
 * What the recognize service keeps between recordings: the pause after the start sound, in ms;
 * negative until it is read from the configuration.
 */
object RecognizeUtil {
    @JvmField
    var delayTime = -1L
}
