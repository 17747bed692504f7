package unnamed

/** The timings of a web page's speech recognition: how long a socket may take to connect. */
object RecognizeConfig {
    const val connectTimeoutSeconds: Int = 5
}
