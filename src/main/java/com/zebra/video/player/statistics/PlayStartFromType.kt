package com.zebra.video.player.statistics

/**
 * How a playback began, as passed to reportPlayStartFrom.
 */
enum class PlayStartFromType {
    FIRST,     // 首次播放
    REPLAY,    // 重播
    DEFAULT    // 非首次播放
}
