package unnamed

/** Told whether what the page asked for (a share, a binding) went through. */
fun interface ShareCallbackListener {
    fun onResult(success: Boolean)
}
