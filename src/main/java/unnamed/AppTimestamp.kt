package unnamed

/** The time a web page's URL is built at, sent with it so that caches see each load as new. */
object AppTimestamp {
    val value: Long
        get() = System.currentTimeMillis()
}
