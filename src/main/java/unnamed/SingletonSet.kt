package unnamed

/** A set that holds this one element only. */
fun <T> T.singletonSet(): Set<T> = java.util.Collections.singleton(this)
