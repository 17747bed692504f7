package unnamed

/** Marks the client-state fields that carry an interactive egg's instruction for the live or replay room. */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class EggInstructionMarker
