package com.zebra.video.player.features.subtitle

/**
 * A stretch of a subtitle line: length characters from offset; type 1 marks italic text.
 */
data class Range(val offset: Int, val length: Int) {
    var type = 0
}
