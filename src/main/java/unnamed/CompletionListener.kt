package unnamed

/** Told that a piece of work has finished. */
fun interface CompletionListener {
    fun onComplete()
}
