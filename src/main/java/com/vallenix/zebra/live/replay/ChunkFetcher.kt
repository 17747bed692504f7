/*
 * fetchReplayData reads the whole response into memory and decrypts it only when the control meta
 * has encrypt info; otherwise the raw bytes come back. Subclasses can override it to put a cache
 * in front.
 */
package com.vallenix.zebra.live.replay

import com.vallenix.zebra.live.common.data.episode.EpisodeReplayInfo
import com.vallenix.zebra.live.common.data.episode.ReplayDataType
import com.vallenix.zebra.live.util.DecryptReplayChunkUtils
import java.net.URL

/**
 * Downloads one replay chunk: chunk index of a kind lies at <pathPrefix><kind>/<index>, encrypted
 * as the replay's encrypt info says.
 */
open class ChunkFetcher(protected val replayInfo: EpisodeReplayInfo) {

    class ReplayDataResult(val isSuccess: Boolean, val data: ByteArray?)

    open fun fetchReplayData(episodeId: Int, type: ReplayDataType, index: Int): ReplayDataResult {
        val meta = replayInfo.controlMeta
        /**
         * Without control meta or a path prefix no URL can be built, so the fetch fails without a
         * request.
         */
        val prefix = meta?.pathPrefix ?: return ReplayDataResult(false, null)
        return try {
            val bytes = URL(prefix + type.value + "/" + index).openStream().use { it.readBytes() }
            ReplayDataResult(true, meta.encryptInfo?.let { DecryptReplayChunkUtils.decrypt(bytes, it) } ?: bytes)
        } catch (e: Exception) {
            ReplayDataResult(false, null)
        }
    }
}
