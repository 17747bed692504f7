package com.vallenix.zebra.live.replay

import com.vallenix.zebra.live.common.data.episode.EpisodeReplayInfo
import com.vallenix.zebra.live.common.util.LogUtils
import com.vallenix.zebra.live.engine.BaseLiveController
import com.vallenix.zebra.live.module.eventbus.EnterRoomEvent
import com.vallenix.zebra.live.network.ApiCallback
import com.vallenix.zebra.live.network.ApiError
import com.vallenix.zebra.live.network.api.EpisodesApi
import com.vallenix.zebra.live.replay.cache.PrefetchReplayLruCache
import com.vallenix.zebra.live.room.ReplayEngineManager
import com.vallenix.zebra.live.room.roominterface.RoomInterface
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call

/**
 * Plays a lecture's or oral class's replay room: once the room has entered (its courseware is in)
 * and the class's replay info has come, the room's replay setting holds the info, the replay engine
 * gets the replay's length and its recorded user data (the episode's user-data chunks, fetched by
 * the replay chunk prefetcher), and plays; each seek tells the room's messages where it starts.
 */
class RoomReplayStarter(
    private val roomInterface: RoomInterface<*>,
    private val engine: ReplayEngineManager,
    private val onReplayInfo: (EpisodeReplayInfo) -> Unit = {},
) {
    private var replayInfo: EpisodeReplayInfo? = null
    private var entered = false
    private var started = false

    fun start() {
        EventBus.getDefault().register(this)
        EpisodesApi().getEpisodeReplayInfo(roomInterface.roomBundle.episodeId).enqueue(object : ApiCallback<EpisodeReplayInfo>() {
            override fun onResult(call: Call<EpisodeReplayInfo>, result: EpisodeReplayInfo) {
                replayInfo = result
                play()
            }

            override fun onError(call: Call<EpisodeReplayInfo>, error: ApiError) {
                LogUtils.e("replay info: " + error.errorMsg)
            }
        })
    }

    @Subscribe
    fun onEvent(event: EnterRoomEvent) {
        entered = true
        play()
    }

    private fun play() {
        val info = replayInfo ?: return
        if (!entered || started) return
        started = true
        val bundle = roomInterface.roomBundle
        roomInterface.roomExtra.replaySetting.episodeReplayInfo = info
        engine.setDurationInMs(info.duration)
        engine.addSeekListener { roomInterface.roomMessageHandler.sendReplaySeekStartNpt(it) }
        val fetcher = ReplayChunkPrefetcher(bundle.episodeId, DATA_VERSION, info, PrefetchReplayLruCache(), bundle.isOffline)
        engine.setUserDataSource(ReplayChunkUserDataSource(bundle.episodeId, info, fetcher,
            BaseLiveController.userDataTypes(BaseLiveController.LiveType.LECTURE)))
        onReplayInfo(info)
        engine.resumePlay()
    }

    fun stop() {
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /** The version of the replay's chunks, under which they are kept on disk. */
        const val DATA_VERSION = 0
    }
}
