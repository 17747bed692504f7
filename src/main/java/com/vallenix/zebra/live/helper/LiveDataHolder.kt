package com.vallenix.zebra.live.helper

/**
 * The episode of the live room that was launched last (set when a room is started).
 */
object LiveDataHolder {
    @JvmStatic
    var episodeId: Int = 0
}
