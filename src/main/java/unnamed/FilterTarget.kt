package unnamed

import java.io.File
import okhttp3.OkHttpClient

/** Where a download worker writes its url, whom it tells, and the client it fetches with. */
class FilterTarget(
    val file: File,
    val listener: DownloadListener?,
    val client: OkHttpClient,
)
