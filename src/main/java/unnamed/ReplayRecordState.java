package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zebra.android.ai.oral.recordreplay.model.ReplayRecordParam;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Process-wide holder of the replay recording asked for (a state flow starting at null) and the
 * recording's result once it is known.
 */
@StabilityInferred(parameters = 0)
public final class ReplayRecordState {
    @NotNull
    public static final MutableStateFlow<ReplayRecordParam> replayParams = StateFlowKt.MutableStateFlow(null);

    @Nullable
    public static RecordReplayResult listener;
}
