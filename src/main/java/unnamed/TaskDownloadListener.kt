package unnamed

/**
 * The easy downloader's view of a batch: success when every url came, else a failure naming the
 * urls that did not.
 */
interface TaskDownloadListener : BatchDownloadListener {
    fun onFailure(errorMessage: String)

    fun onSingleFileError(url: String)

    fun onSuccess()

    fun onResult(result: Array<Pair<String, String>>)

    fun onProgress(progress: Long)

    override fun onStart() {}

    override fun onProgress(downloaded: Long, total: Long) = onProgress(downloaded)

    override fun onResult(result: DownloadResult) {
        result.failedList.forEach { onSingleFileError(it) }
        onResult(
            arrayOf(
                "successCount" to result.successList.size.toString(),
                "failedCount" to result.failedList.size.toString(),
                "sumCount" to result.sumCount.toString(),
            )
        )
        if (result.failedList.isEmpty()) onSuccess() else onFailure("download failed: ${result.failedList}")
    }
}
