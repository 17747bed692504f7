package unnamed

/**
 * Marks the field that identifies a record.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class IdMarker
