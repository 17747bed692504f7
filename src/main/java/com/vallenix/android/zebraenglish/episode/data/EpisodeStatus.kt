/*
 * Maps integer status codes 0, 1 and 2 to LOCK, UNLOCK and FINISH; statusMap finds the constant
 * for a code.
 */
package com.vallenix.android.zebraenglish.episode.data

enum class EpisodeStatus(val status: Int) {
    LOCK(0), UNLOCK(1), FINISH(2);

    companion object {
        internal val statusMap = EpisodeStatus.values().associateBy(EpisodeStatus::status)
    }
}
