package unnamed

import java.io.File

/**
 * What one ZDownload task fetches and where it goes: the file [fileName] in [saveDir]. [url] may be
 * rewritten by the interceptors before the download (a CDN's alternate host); [key] stays the
 * task's identity.
 */
class DownloadRequest(
    @JvmField var url: String,
    @JvmField val fileName: String,
    @JvmField val saveDir: String,
) {
    @JvmField
    val key: String = url + "@" + File(saveDir, fileName).absolutePath

    val file: File
        get() = File(saveDir, fileName)
}
