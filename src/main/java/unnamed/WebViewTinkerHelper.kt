package unnamed

import java.io.File

/** Mends the WebView's data-directory lock file that the WebView start step finds stale. */
object WebViewTinkerHelper {
    /** Deletes the lock file that no process holds and makes it again, empty, for the WebView to fill. */
    @JvmStatic
    fun recreateLockFile(lockFile: File) {
        runCatching {
            lockFile.delete()
            lockFile.createNewFile()
        }.onFailure { Logger.of(this).error(it, "recreateLockFile failed") }
    }
}
