package unnamed

import com.vallenix.android.zebraenglish.predownloader.predownload.PreDownloadUri

/**
 * A feature's part in pre-downloading: which uris it wants fetched, and what it does with a
 * fetched file (moves it into its own cache, unpacks it, counts it).
 */
interface DownloadInterceptor {
    /** True when this feature wants the uri fetched (it is not in its cache). */
    fun needsDownload(uri: PreDownloadUri): Boolean = false

    /** Handles a fetched uri and gives its outcome. */
    fun intercept(chain: DownloadChain): DownloadTaskInfo = chain.proceed()
}
