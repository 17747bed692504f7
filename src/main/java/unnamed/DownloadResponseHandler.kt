/*
 * Defines a contract for consuming a download's HTTP response under a given config, plus a
 * separate suspending finish step.
 */
package unnamed

import com.zebra.android.downloader.core.DownloadConfig
import okhttp3.Response

interface DownloadResponseHandler {
    /**
     * Handles the download response.
     */
    public suspend fun handleResponse(
        downloadTask: DownloadRequest,
        config: DownloadConfig,
        response: Response
    )

    suspend fun finish()
}
