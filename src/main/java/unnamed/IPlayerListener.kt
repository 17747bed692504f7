package unnamed

/**
 * Hears the player's network info codes (34: the stream stalls on a poor network) beside its
 * errors; a feature that only wants the info leaves onError empty.
 */
interface IPlayerListener : ErrorCallback {
    fun onNetVideoInfo(info: Int?)

    override fun onError(statusCode: Int, exception: Exception) {}
}
