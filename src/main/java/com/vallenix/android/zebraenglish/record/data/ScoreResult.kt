package com.vallenix.android.zebraenglish.record.data

/**
 * What a scoring recognizer delivers: the score of what was said, 0 to 100.
 */
interface ScoreResult {
    val score: Int
}
