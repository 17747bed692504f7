package unnamed

/** The easy downloader that the pre-download service hands a feature for its own resources (getZBDownloaderWrapper). */
typealias DownloaderWrapper = ContentSwitcher
