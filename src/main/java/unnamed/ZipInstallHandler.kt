package unnamed

import okhttp3.Response

/** A step that runs on a finished download: null when it went well, else the Throwable. */
interface ZipInstallHandler {
    fun process(downloadTask: DownloadRequest, response: Response): Any?
}
