package unnamed

/** Work in progress that can be called off. */
interface Cancellable {
    fun cancel()
}
