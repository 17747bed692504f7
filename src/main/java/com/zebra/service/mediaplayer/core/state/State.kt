/*
 * Player states, each carrying a fixed integer code from 1 to 7.
 */
package com.zebra.service.mediaplayer.core.state

/**
 * 播放器状态
 */
enum class State(
    val intState: Int
) {
    IDLE(1),
    BUFFERING(2),
    READY(3),
    STOPPED(4),
    PLAYING(5),
    PAUSE(6),
    PLAYCOMPLETE(7);
}
