package unnamed

/** Why one resource of a batch failed to load. */
data class FailInfo(val url: String?, val reason: String?)
