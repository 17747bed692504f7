package unnamed

/** A marker that the code puts on classes and members; it changes nothing at run time. */
@Retention(AnnotationRetention.BINARY)
annotation class DownloadMethodMarker
