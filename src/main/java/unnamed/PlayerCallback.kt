package unnamed

/** Hears an [AudioPlayerManager]'s players by id: prepared, played to the end, released or failed. */
interface PlayerCallback {
    fun onPrepared(playerId: Long)

    fun onCompletion(playerId: Long)

    fun onPlayerReleased(playerId: Long)

    /** The error itself is logged by the manager; a callback that waits on the player may end here. */
    fun onError(playerId: Long) {}
}
