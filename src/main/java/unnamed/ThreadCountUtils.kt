package unnamed

/** How many threads a batch download runs. */
object ThreadCountUtils {
    const val DOWNLOAD_THREADS = 4
}
