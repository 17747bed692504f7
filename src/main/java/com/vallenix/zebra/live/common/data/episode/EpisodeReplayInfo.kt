package com.vallenix.zebra.live.common.data.episode

import java.io.Serializable

/**
 * The replay of one episode as the server describes it; the AI-oral replay info carries it as
 * its `liveReplayInfoVO`.
 */
class EpisodeReplayInfo : Serializable {

    /** The replay's length in milliseconds. */
    var duration: Long = 0

    /**
     * Where the replay's chunks lie, how they are encrypted and, for user data, the npt that each
     * chunk starts at.
     */
    var controlMeta: ControlMeta? = null

    /**
     * The chunk of the given kind that holds npt: the last one starting at or before it, or -1.
     */
    fun seekChunkIndex(type: ReplayDataType, npt: Long): Int {
        val starts = if (type == ReplayDataType.USER_DATA) controlMeta?.userDataChunks else null
        return starts?.indexOfLast { it <= npt } ?: -1
    }
}
