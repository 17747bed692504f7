package com.vallenix.android.zebraenglish.record.data

/**
 * The result reported when nothing was scored (the silence recognizer): score 0.
 */
class DefaultScoreResult : ScoreResult {
    override val score: Int = 0
}
