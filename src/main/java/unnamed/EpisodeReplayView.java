/*
 * Callback contract for receiving a possibly null episode replay together with a non-null replay
 * listener.
 */
package unnamed;

import com.zebra.android.ai.oral.replay.model.NewEpisodeReplayInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EpisodeReplayView extends OralEngineState {
    void onEpisodeReplayLoaded(@Nullable NewEpisodeReplayInfo replayInfo, @NotNull EpisodeReplayListener replayListener);

}
