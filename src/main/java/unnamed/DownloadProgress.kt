package unnamed

/** How far a download is: bytes so far of [totalLength] (0 while unknown). */
class DownloadProgress(val currentLength: Long, val totalLength: Long) {

    /** Java's form of the defaulted constructor: a set bit of [defaults] leaves that length at 0. */
    constructor(currentLength: Long, totalLength: Long, defaults: Int) :
        this(if (defaults and 1 != 0) 0L else currentLength, if (defaults and 2 != 0) 0L else totalLength)

    /** Percent done, 0 while the total is unknown. */
    val progress: Int
        get() = if (totalLength > 0) (currentLength * 100 / totalLength).toInt() else 0
}
