package com.zebra.video.player.core

/**
 * The player's state as the features hear it (ZebraVideoPlayController.addStateListener): started
 * playing, paused, ready to play, or failed.
 */
enum class PlayerState {
    STARTED,
    PAUSED,
    READY,
    ERROR,
}
