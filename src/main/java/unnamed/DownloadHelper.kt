package unnamed

/** A helper of the download service that a feature (resources, moment videos) downloads with. */
interface DownloadHelper
