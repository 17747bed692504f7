package unnamed

/** Marks a page that names itself to the performance monitor rather than by its class. */
interface PageNameProvider {
    /** The name its load time is reported under. */
    val pageName: String
}
