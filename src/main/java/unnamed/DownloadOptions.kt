package unnamed

/** The statistics of a download batch: one line per event, by time. */
class DownloadOptions : EntryStore {
    private val entries = java.util.concurrent.ConcurrentSkipListMap<Long, String>()

    override fun put(j: Long, str: String) {
        entries[j] = str
    }

    override fun clear() {
        entries.clear()
    }

    fun entries(): Map<Long, String> = entries
}
