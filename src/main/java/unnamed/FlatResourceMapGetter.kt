package unnamed

/** Gives a caller's own url map of flat resources to a download batch. */
interface FlatResourceMapGetter {
    fun getFlatResourceMap(): Map<String, String>
}
