package unnamed

/** Makes the worker that downloads one url. */
fun interface HandlerResolver {
    fun create(url: String): PausableFilter
}
