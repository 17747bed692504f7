package unnamed

/** The same marker as DownloadMethodMarker, under the name the live rooms use. */
typealias DownloadMethod = DownloadMethodMarker
