package unnamed

/** Marks the app's dialog classes. */
@Target(AnnotationTarget.CLASS)
annotation class DialogMarker
