/*
 * Builds flows that signal once when a room counts as complete, drawing on up to three sources
 * chosen by two flags. The user-data flow runs only when both flags are false. The widget flow
 * runs when either flag is true. The event flow runs only when trackUserData is true. Each unused
 * source is an empty flow. The user-data transform receives this instance, which holds the mutable
 * stageInfo.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallenix.zebra.live.engine.conan.StageInfo;
import com.zebra.android.ai.oral.usecase.RoomUseCase;
import com.zebra.android.ai.oral.usecase.engine.RoomCompleteUseCase$special$$inlined$filter$1;
import com.zebra.android.ai.oral.usecase.engine.RoomCompleteUseCase$special$$inlined$map$1;
import com.zebra.android.ai.oral.usecase.engine.RoomCompleteUseCase$special$$inlined$map$2;
import com.zebra.android.ai.oral.usecase.engine.RoomCompleteUseCase$special$$inlined$transform$1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class RoomCompleteState {

    @Nullable
    public StageInfo stageInfo;

    @NotNull
    public final Flow<Unit> eventFlow;

    @NotNull
    public final Flow<Unit> mergedFlow;

    @NotNull
    public final Flow<Unit> userDataFlow;

    @NotNull
    public final Flow<Unit> widgetFlow;

    public RoomCompleteState(@NotNull EpisodeReplayListener userDataUseCase, @NotNull RoomUseCase roomUseCase, boolean trackUserData, boolean isRoomComplete) {
        // Example: with both flags false, only this source is live; with isRoomComplete true
        // alone, only the widget flow is.
        this.userDataFlow = (trackUserData || isRoomComplete) ? FlowKt.emptyFlow() : FlowKt.flow(new RoomCompleteUseCase$special$$inlined$transform$1(userDataUseCase.getUserDataFlow(), null, this));
        // Filters room state, then maps it, so only states that pass the filter produce a signal.
        this.widgetFlow = (trackUserData || isRoomComplete) ? new RoomCompleteUseCase$special$$inlined$map$1(new RoomCompleteUseCase$special$$inlined$filter$1(roomUseCase.stateFlow)) : FlowKt.emptyFlow();
        // Picks widget events from the user data with argument 38 and maps them. With
        // trackUserData true, this runs alongside the widget flow, and whichever emits first wins.
        this.eventFlow = trackUserData ? new RoomCompleteUseCase$special$$inlined$map$2(JsonMessageCodec.mapWidgetEvent(userDataUseCase.getUserDataFlow(), 38)) : FlowKt.emptyFlow();
        // Completes on whichever source emits first
        this.mergedFlow = FlowKt.take(FlowKt.merge(this.userDataFlow, this.widgetFlow, this.eventFlow), 1);
    }
}
