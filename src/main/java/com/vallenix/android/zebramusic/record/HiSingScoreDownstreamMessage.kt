package com.vallenix.android.zebramusic.record

/**
 * The score of one sung line in Hi-Sing: the line's index and its score, 0 to 100.
 */
class HiSingScoreDownstreamMessage : BaseMusicDownstreamMessage() {
    var lineIndex: Int = 0
    var score: Int = 0
}
