package unnamed

/** The url a resource is known by, and the url to fetch it from now. */
interface DownloadUrlProvider {
    val originUrl: String

    fun currentUrl(): String
}
