package unnamed

/** Marks the widget-filter field that lists every widget key the filter passes. */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class PropertyMarker
