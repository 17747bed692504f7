package unnamed

/** The episodes' automatic download logic. */
class EpisodeAutoDownloadLogic
