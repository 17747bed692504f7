/*
 * Exposes room configuration, episode, replay info and room id as StateFlow values that collectors
 * can observe for current and later values, together with a nullable client-params getter, a
 * nullable resolver taking two nullable strings, and a readiness check keyed by a nullable string.
 */
package unnamed;

import com.vallenix.zebra.live.common.data.course.Episode;
import com.zebra.android.ai.oral.data.AiOralRoom;
import com.zebra.android.ai.oral.data.ClientParams;
import com.zebra.android.ai.oral.replay.model.NewEpisodeReplayInfo;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AiOralRoomSource {
    @Nullable
    String resolveUrl(@Nullable String str, @Nullable String str2);

    boolean isSegmentReady(@Nullable String str);

    @NotNull
    StateFlow<AiOralRoom> getRoomConfig();

    @NotNull
    StateFlow<Episode> getRoom();

    @NotNull
    StateFlow<NewEpisodeReplayInfo> getReplayInfo();

    @Nullable
    ClientParams getClientParams();

    @NotNull
    StateFlow<Integer> getRoomId();
}
