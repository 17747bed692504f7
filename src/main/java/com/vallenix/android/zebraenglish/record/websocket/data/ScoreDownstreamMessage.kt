package com.vallenix.android.zebraenglish.record.websocket.data

import com.vallenix.android.zebraenglish.record.data.ScoreResult

/**
 * The server's score of what was said (0 to 100), with the text it scored.
 */
class ScoreDownstreamMessage : BaseDownstreamMessage(), ScoreResult {
    override var score: Int = 0
    var text: String? = null
}
