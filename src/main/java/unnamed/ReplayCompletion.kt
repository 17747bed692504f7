package unnamed

import com.vallenix.zebra.live.room.ReplayEngineManager

/** Whether the replay has played to its end (a replay of unknown length never has). */
fun ReplayEngineManager.isReplayCompleted(): Boolean =
    durationInMs > 0 && playProgressInMs >= durationInMs
