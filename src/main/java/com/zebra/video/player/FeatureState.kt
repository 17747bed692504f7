package com.zebra.video.player

/**
 * Whether a player feature works for the video being played.
 */
enum class FeatureState {
    UnSupported,
    Available
}
