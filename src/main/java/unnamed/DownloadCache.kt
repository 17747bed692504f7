package unnamed

/** Remembers the downloads that finished: the key of each task and the length it wrote. */
interface DownloadCache {
    fun get(key: String): Long?

    fun put(key: String, length: Long)

    fun remove(key: String)
}
