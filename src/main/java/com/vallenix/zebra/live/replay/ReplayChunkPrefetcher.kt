package com.vallenix.zebra.live.replay

import com.vallenix.zebra.live.common.data.episode.EpisodeReplayInfo
import com.vallenix.zebra.live.common.data.episode.ReplayDataType
import com.vallenix.zebra.live.common.disklrucache.TutorDiskCacheHelper
import com.vallenix.zebra.live.replay.cache.PrefetchReplayLruCache
import java.io.File
import java.io.IOException

/**
 * Replay chunks of one episode, kept in memory and on disk (under the episode's replay folder of
 * this data version) once fetched; offline, only what is on disk is read.
 */
class ReplayChunkPrefetcher @Throws(IOException::class) constructor(
    episodeId: Int,
    dataVersion: Int,
    replayInfo: EpisodeReplayInfo,
    private val cache: PrefetchReplayLruCache,
    private val isOffline: Boolean
) : ChunkFetcher(replayInfo) {

    private val dir: File = TutorDiskCacheHelper.createDataDir("replay/$episodeId/$dataVersion")

    override fun fetchReplayData(episodeId: Int, type: ReplayDataType, index: Int): ReplayDataResult {
        val key = "${type.value}_$index"
        cache.get(key)?.let { return ReplayDataResult(true, it) }
        val file = File(dir, key)
        val result = when {
            file.exists() -> ReplayDataResult(true, file.readBytes())
            isOffline -> ReplayDataResult(false, null)
            else -> super.fetchReplayData(episodeId, type, index).also { r -> r.data?.let { file.writeBytes(it) } }
        }
        result.data?.let { cache.put(key, it) }
        return result
    }

    fun releaseFetcher() {
        cache.evictAll()
    }
}
