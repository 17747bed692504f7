package unnamed

/**
 * Where a feature's view sits over the video when the config lists no layer for it (the player's feature view
 * stacks such views below the listed ones).
 */
enum class AttachPositions : LogSink {
    /** Over the video, as the mirror projection's view. */
    OVERLAY
}
