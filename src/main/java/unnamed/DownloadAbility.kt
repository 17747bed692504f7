package unnamed

import okhttp3.OkHttpClient

/**
 * What the app gives the ZDownload engine: whether it is on, where files go, the steps before and
 * after a download, the request headers and the HTTP client.
 */
interface DownloadAbility {
    val zDownloadOn: Boolean
    val rangeOn: Boolean

    fun isEnabled(): Boolean = zDownloadOn

    fun getDownloadPath(url: String): String

    fun getFileNameFromUrl(url: String): String

    fun getZipResourceInstaller(): ZipResourceInstaller

    /** Run on each finished download, in order. */
    fun getJobs(): List<ZipInstallHandler>

    /** Run on each task before its download, in order. */
    fun getInterceptors(): List<SuspendExecutor>

    /** Run after [getInterceptors] where the caller asks for it: makes the save directory. */
    fun getExtraInterceptor(): SuspendExecutor = SuspendExecutor { task ->
        if (NullSafeFileUtils.ensureDirectory(java.io.File(task.saveDir))) null else java.io.IOException("cannot make ${task.saveDir}")
    }

    fun getHeaders(): List<Pair<String, String>> = emptyList()

    /** Asks for the bytes as stored, so lengths and ranges count the file's own bytes. */
    fun getExtraHeader(): Pair<String, String> = "Accept-Encoding" to "identity"

    fun getOkHttpBuilder(): OkHttpClient.Builder

    fun getOkHttpClientBuilder(): OkHttpClient.Builder = getOkHttpBuilder()

    fun getFileProcessor(): ZDownloadFileProcessor
}
