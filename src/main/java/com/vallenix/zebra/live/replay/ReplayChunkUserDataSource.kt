package com.vallenix.zebra.live.replay

import com.vallenix.zebra.live.common.data.episode.EpisodeReplayInfo
import com.vallenix.zebra.live.common.data.episode.ReplayDataType
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.common.userdata.base.UserDataWrapper
import com.vallenix.zebra.live.replay.player.data.ReplayChunk
import com.vallenix.zebra.live.replay.player.data.ReplayPacket
import com.vallenix.zebra.live.room.ReplayEngineManager
import java.io.IOException

/**
 * An episode's recorded user data, read from its user-data chunks: each chunk is fetched (and
 * decrypted) by the fetcher, parsed as a replay chunk, and its packets read as the room's user
 * data by their wire types. A chunk's head packet is the room at the chunk's start.
 */
class ReplayChunkUserDataSource(
    private val episodeId: Int,
    private val replayInfo: EpisodeReplayInfo,
    private val fetcher: ChunkFetcher,
    private val userDataTypes: Map<Int, Class<out IUserData>>,
) : ReplayEngineManager.UserDataSource {

    override fun read(fromMs: Long, toMs: Long): List<IUserData> {
        val last = replayInfo.seekChunkIndex(ReplayDataType.USER_DATA, toMs)
        if (last < 0) return emptyList()
        val first = maxOf(0, replayInfo.seekChunkIndex(ReplayDataType.USER_DATA, fromMs))
        return (first..last).flatMap { packets(it).drop(1) }
            .filter { it.npt in (fromMs + 1)..toMs }
            .mapNotNull { parse(it) }
    }

    override fun roomAt(positionMs: Long): List<IUserData> {
        val index = replayInfo.seekChunkIndex(ReplayDataType.USER_DATA, positionMs)
        if (index < 0) return emptyList()
        val packets = packets(index)
        return listOfNotNull(packets.firstOrNull()?.let { parse(it) }) +
            packets.drop(1).filter { it.npt <= positionMs }.mapNotNull { parse(it) }
    }

    private fun packets(index: Int): List<ReplayPacket> {
        val result = fetcher.fetchReplayData(episodeId, ReplayDataType.USER_DATA, index)
        val data = result.data
        if (!result.isSuccess || data == null) throw IOException("user-data chunk $index of episode $episodeId not fetched")
        return ReplayChunk.parseFrom(ReplayDataType.USER_DATA, data)?.read()?.toList() ?: emptyList()
    }

    private fun parse(packet: ReplayPacket): IUserData? = UserDataWrapper.parse(packet.payload, userDataTypes)
}
