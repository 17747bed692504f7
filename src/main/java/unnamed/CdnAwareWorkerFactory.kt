package unnamed

/** Workers that start each download afresh, on the url's current CDN. */
class CdnAwareWorkerFactory : HandlerResolver {
    override fun create(url: String): PausableFilter = CdnAwareFileDownloadWorker(url, resumable = false)
}
