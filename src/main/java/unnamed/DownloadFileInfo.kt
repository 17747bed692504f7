package unnamed

/** Settings a caller hands a download batch along with its urls; passed through to the batch. */
open class DownloadFileInfo
