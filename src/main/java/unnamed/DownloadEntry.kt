package unnamed

/** A url of a batch that could not be handed to a worker. */
class DownloadEntry(@JvmField val url: String?)
