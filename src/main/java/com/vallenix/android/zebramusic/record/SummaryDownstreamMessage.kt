package com.vallenix.android.zebramusic.record

/**
 * The music scorer's summary of a whole take: its overall score, 0 to 100.
 */
class SummaryDownstreamMessage : BaseMusicDownstreamMessage() {
    var score: Int = 0
}
