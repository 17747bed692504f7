package com.vallenix.android.projection

/**
 * Where a projection to a TV or a mirrored screen stands.
 */
enum class ProjectionPlayState {
    BROWSING,
    LIST_REFRESHING,
    CONNECTING,
    PLAYING,
    PLAYING_PAUSE,
    PLAYING_STOP,
    PLAYING_COMPLETE,
    PLAYING_ERROR,
    PROJECTION_END,
}
