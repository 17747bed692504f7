package unnamed

import com.zebra.service.download.DownloaderServiceApi

/** Workers that go on from what an earlier try of the url left behind. */
class ResumableWorkerFactory : HandlerResolver {
    override fun create(url: String): PausableFilter = DownloaderServiceApi.createResumableFileDownloadWorker(url)
}
