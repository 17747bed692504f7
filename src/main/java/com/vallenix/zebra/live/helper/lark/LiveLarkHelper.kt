package com.vallenix.zebra.live.helper.lark

/**
 * Keeps the live class that the user is in, for the feedback a user sends from it: set when a
 * room opens, cleared when that room closes.
 */
object LiveLarkHelper {
    var currentEpisodeId: Int? = null
        private set

    fun onEnterLiveEpisode(episodeId: Int) {
        currentEpisodeId = episodeId
    }

    /**
     * Only the room that is current clears it, so a room closing late leaves a newer one alone.
     */
    fun onExitLiveEpisode(episodeId: Int) {
        if (currentEpisodeId == episodeId) {
            currentEpisodeId = null
        }
    }
}
