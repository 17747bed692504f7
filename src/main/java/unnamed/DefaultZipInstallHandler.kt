package unnamed

import com.zebra.service.download.DownloaderServiceApi
import okhttp3.Response

/** Unpacks a downloaded zip with the download ability's installer. */
class DefaultZipInstallHandler : ZipInstallHandler {
    override fun process(downloadTask: DownloadRequest, response: Response): Any? =
        DownloaderServiceApi.zDownloadAbility.getZipResourceInstaller().process(downloadTask, response)
}
