package com.zebra.android.ai.oral.replay

import com.vallenix.android.zebra.downloadcomponent.downloader.ZBEasyRequestBuilder
import com.vallenix.zebra.live.common.data.episode.EpisodeReplayInfo
import com.vallenix.zebra.live.common.data.episode.ReplayDataType
import com.vallenix.zebra.live.engine.BaseLiveController
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.common.userdata.base.UserDataWrapper
import com.vallenix.zebra.live.replay.player.data.ReplayChunk
import com.vallenix.zebra.live.util.DecryptReplayChunkUtils
import com.zebra.android.ai.oral.aiOralResourceCache
import com.zebra.android.ai.oral.repo.download
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.DownloaderWrapper

/**
 * The downloader of a replay's user-data chunks that a room repository holds
 * (RoomInitializeRepository.downloader): the replay info's control meta names them (chunk i of the
 * user data lies at `<pathPrefix>0/<i>` and starts at the i-th of its npts, encrypted as its encrypt
 * info says); each is downloaded once through the repository's downloader (all of them while the
 * replay loads, [loadAll]) and read as the user data
 * it recorded: the room's state at the chunk's start (its head) and the user data after it, each at
 * its npt.
 */
class AiOralReplayChunkDownloader(
    private val downloaderWrapper: DownloaderWrapper,
    private val replayInfo: EpisodeReplayInfo,
    private val scope: CoroutineScope,
) {
    class Chunk(val head: IUserData?, val userData: List<Pair<Long, IUserData>>)

    private val chunks = HashMap<Int, Deferred<Chunk?>>()

    /** The chunk that holds npt, or -1 before the first. */
    fun chunkIndexAt(npt: Long): Int = replayInfo.seekChunkIndex(ReplayDataType.USER_DATA, npt)

    /** The npt that a chunk starts at; past the last chunk, never. */
    fun chunkStart(index: Int): Long = replayInfo.controlMeta?.userDataChunks?.getOrNull(index) ?: Long.MAX_VALUE

    /** The chunk if it is in, else null (its download starts). */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun loaded(index: Int): Chunk? = load(index)?.takeIf { it.isCompleted }?.getCompleted()

    /** The chunk's download, started once (again after a failure); null for no such chunk. */
    fun load(index: Int): Deferred<Chunk?>? {
        val meta = replayInfo.controlMeta ?: return null
        val prefix = meta.pathPrefix ?: return null
        if (index !in meta.userDataChunks.orEmpty().indices) return null
        return chunks.getOrPut(index) {
            scope.async(start = CoroutineStart.LAZY) {
                val url = prefix + ReplayDataType.USER_DATA.value + "/" + index
                val chunk = if (fetch(url)) withContext(Dispatchers.IO) { read(url) } else null
                chunk ?: chunks.remove(index)
                chunk
            }
        }.also { it.start() }
    }

    /** Downloads every chunk, one after another, telling [onChunk] how many are in of how many; false if one failed. */
    suspend fun loadAll(onChunk: (Int, Int) -> Unit): Boolean {
        val count = replayInfo.controlMeta?.userDataChunks.orEmpty().size
        for (index in 0 until count) {
            load(index)?.await() ?: return false
            onChunk(index + 1, count)
        }
        return true
    }

    /** Downloads the url into the resource folder; false if it failed. */
    private suspend fun fetch(url: String): Boolean = suspendCancellableCoroutine { continuation ->
        downloaderWrapper.download(ZBEasyRequestBuilder().apply {
            downloadUrls = listOf(url)
            uiOnSuccessCallback = { if (continuation.isActive) continuation.resume(true) }
            onFailCallback = { if (continuation.isActive) continuation.resume(false) }
        }.build())
    }

    private fun read(url: String): Chunk? = runCatching {
        var bytes = aiOralResourceCache().localFile(url)!!.readBytes()
        replayInfo.controlMeta?.encryptInfo?.let { bytes = DecryptReplayChunkUtils.decrypt(bytes, it) }
        val packets = ReplayChunk.parseFrom(ReplayDataType.USER_DATA, bytes)!!.read()
        Chunk(
            packets.firstOrNull { it.isHeadPacket }?.let { UserDataWrapper.parse(it.payload, USER_DATA_TYPES) },
            packets.filter { !it.isHeadPacket }.mapNotNull { packet ->
                UserDataWrapper.parse(packet.payload, USER_DATA_TYPES)?.let { packet.npt to it }
            }
        )
    }.getOrNull()

    private companion object {
        val USER_DATA_TYPES = BaseLiveController.userDataTypes(BaseLiveController.LiveType.AI_ORAL)
    }
}
