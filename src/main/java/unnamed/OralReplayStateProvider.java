package unnamed;

import com.vallenix.zebra.live.common.data.course.Episode;
import com.zebra.android.ai.oral.data.AiOralRoom;
import com.zebra.android.ai.oral.replay.model.NewEpisodeReplayInfo;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

/**
 * Every getter returns a mutable flow, so any holder can both observe and overwrite the index,
 * room, episode and replay info.
 */
public interface OralReplayStateProvider {

    @NotNull
    MutableStateFlow<Integer> getIndexState();

    @NotNull
    MutableStateFlow<AiOralRoom> getRoomState();

    @NotNull
    MutableStateFlow<Episode> getEpisodeState();

    /**
     * Unlike the others, this is a ResourceRepository and not a state flow.
     */
    @NotNull
    ResourceRepository getPlayerController();

    @NotNull
    MutableStateFlow<NewEpisodeReplayInfo> getReplayInfoState();
}
