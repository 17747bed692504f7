package com.zebra.android.ai.oral.replay

import com.vallenix.android.zebra.downloadcomponent.downloader.ZBEasyRequestBuilder
import com.vallenix.zebra.live.common.data.episode.EpisodeReplayInfo
import com.vallenix.zebra.live.common.data.episode.ReplayDataType
import com.vallenix.zebra.live.engine.BaseLiveController
import com.vallenix.zebra.live.replay.ChunkFetcher
import com.vallenix.zebra.live.replay.ReplayChunkUserDataSource
import com.vallenix.zebra.live.room.ReplayEngineManager
import com.vallenix.zebra.live.util.DecryptReplayChunkUtils
import com.zebra.android.ai.oral.aiOralResourceCache
import com.zebra.android.ai.oral.repo.download
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.DownloaderWrapper

/**
 * The downloader of a replay's user-data chunks that a room repository holds
 * (RoomInitializeRepository.downloader): the replay info's control meta names them (chunk i of the
 * user data lies at `<pathPrefix>0/<i>`, encrypted as its encrypt info says); each is downloaded
 * through the repository's downloader, all of them while the replay loads ([loadAll]), and kept
 * decrypted for the replay engine, which reads the room's recorded user data from them
 * ([userDataSource]).
 */
class AiOralReplayChunkDownloader(
    private val downloaderWrapper: DownloaderWrapper,
    replayInfo: EpisodeReplayInfo,
) : ChunkFetcher(replayInfo) {

    private val chunks = ConcurrentHashMap<Int, ByteArray>()

    /** Downloads every user-data chunk, one after another, telling [onChunk] how many are in of how many; false if one failed. */
    suspend fun loadAll(onChunk: (Int, Int) -> Unit): Boolean {
        val count = replayInfo.controlMeta?.userDataChunks.orEmpty().size
        for (index in 0 until count) {
            download(index) ?: return false
            onChunk(index + 1, count)
        }
        return true
    }

    /** The room's recorded user data, read from these chunks. */
    fun userDataSource(roomId: Int): ReplayEngineManager.UserDataSource =
        ReplayChunkUserDataSource(roomId, replayInfo, this, USER_DATA_TYPES)

    /** A user-data chunk, decrypted: the one downloaded while the replay loaded, else downloaded now. */
    override fun fetchReplayData(episodeId: Int, type: ReplayDataType, index: Int): ReplayDataResult {
        if (type != ReplayDataType.USER_DATA) {
            return super.fetchReplayData(episodeId, type, index)
        }
        val data = chunks[index] ?: runBlocking { download(index) }
        return ReplayDataResult(data != null, data)
    }

    private suspend fun download(index: Int): ByteArray? {
        val meta = replayInfo.controlMeta ?: return null
        val url = (meta.pathPrefix ?: return null) + ReplayDataType.USER_DATA.value + "/" + index
        if (!fetch(url)) {
            return null
        }
        return withContext(Dispatchers.IO) {
            runCatching {
                val bytes = aiOralResourceCache().localFile(url)!!.readBytes()
                meta.encryptInfo?.let { DecryptReplayChunkUtils.decrypt(bytes, it) } ?: bytes
            }.getOrNull()
        }?.also { chunks[index] = it }
    }

    /** Downloads the url into the resource folder; false if it failed. */
    private suspend fun fetch(url: String): Boolean = suspendCancellableCoroutine { continuation ->
        downloaderWrapper.download(ZBEasyRequestBuilder().apply {
            downloadUrls = listOf(url)
            uiOnSuccessCallback = { if (continuation.isActive) continuation.resume(true) }
            onFailCallback = { if (continuation.isActive) continuation.resume(false) }
        }.build())
    }

    private companion object {
        val USER_DATA_TYPES = BaseLiveController.userDataTypes(BaseLiveController.LiveType.AI_ORAL)
    }
}
