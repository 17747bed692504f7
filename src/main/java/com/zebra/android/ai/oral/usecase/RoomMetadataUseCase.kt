package com.zebra.android.ai.oral.usecase

import com.vallenix.zebra.live.common.data.course.Episode
import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.data.ClientParams
import com.zebra.android.ai.oral.replay.model.NewEpisodeReplayInfo
import kotlinx.coroutines.flow.StateFlow
import unnamed.AiOralRoomSource
import unnamed.OralReplayStateProvider

/**
 * The room's metadata as the room's use cases and presenters read it ([AiOralRoomSource]), taken from
 * what the room's initialisation ([initialUseCase]) fetched: the room config, its class, its replay
 * info, the position (room id) it was fetched for, and its resources by url key.
 */
class RoomMetadataUseCase(private val initialUseCase: OralReplayStateProvider) : AiOralRoomSource {

    /** The url of the resource with this key, else the url given. */
    override fun resolveUrl(key: String?, url: String?): String? =
        key?.let { initialUseCase.playerController.source[it]?.url } ?: url

    override fun isSegmentReady(key: String?): Boolean = true

    /** The url key of the resource the room last asked for (a video instruction's urlKey). */
    var selectedUrlKey: String? = null
        private set

    fun selectUrlKey(key: String?) {
        selectedUrlKey = key
    }

    override fun getRoomConfig(): StateFlow<AiOralRoom?> = initialUseCase.roomState

    override fun getRoom(): StateFlow<Episode?> = initialUseCase.episodeState

    override fun getReplayInfo(): StateFlow<NewEpisodeReplayInfo?> = initialUseCase.replayInfoState

    override fun getClientParams(): ClientParams? = null

    override fun getRoomId(): StateFlow<Int?> = initialUseCase.indexState
}
