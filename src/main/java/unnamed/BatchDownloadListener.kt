package unnamed

/** Told how a batch download goes: its start, its progress and, at the end, its result. */
interface BatchDownloadListener {
    fun onStart()

    fun onResult(result: DownloadResult)

    fun onProgress(downloaded: Long, total: Long) {}
}
