package unnamed

import com.vallenix.android.zebraenglish.predownloader.predownload.PreDownloadUri
import java.io.File

/**
 * How the pre-download of one uri went: [state] 1 when its file is in place, -1 when it failed
 * ([message] says why), 0 while open; [targetFile] is the downloaded file before it is moved.
 */
class DownloadTaskInfo(@JvmField val uri: PreDownloadUri) {
    @JvmField
    var state = 0

    @JvmField
    var url: String? = uri.url

    @JvmField
    var message = ""

    @JvmField
    var downloadedBytes = 0L

    @JvmField
    var fileName = ""

    @JvmField
    var mimeType = ""

    @JvmField
    var finished = false

    @JvmField
    var targetFile: File? = null
}
