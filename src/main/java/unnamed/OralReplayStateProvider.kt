/*
 * Shares an oral replay's state as mutable state flows that any holder can read or set: index,
 * room, episode and replay info, each nullable, plus a player controller.
 */
package unnamed

import com.vallenix.zebra.live.common.data.course.Episode
import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.replay.model.NewEpisodeReplayInfo
import kotlinx.coroutines.flow.MutableStateFlow

interface OralReplayStateProvider {

    val indexState: MutableStateFlow<Int?>

    val roomState: MutableStateFlow<AiOralRoom?>

    val episodeState: MutableStateFlow<Episode?>

    val playerController: ResourceRepository

    val replayInfoState: MutableStateFlow<NewEpisodeReplayInfo?>
}
