/*
 * Contract for holding a ClientState: mutable shared flows for state, events and layout, read-only
 * views of the state and of string-keyed layout pairs, a nullable current state, and updateState,
 * which replaces the state with the transform's result.
 */
package unnamed;

import com.zebra.android.ai.oral.data.ClientState;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClientStateStore {
    @Nullable
    ClientState currentState();

    @NotNull
    MutableSharedFlow mutableState();

    @NotNull
    MutableSharedFlow mutableEvents();

    void updateState(@NotNull Function1<? super ClientState, ClientState> transform);

    @NotNull
    MutableSharedFlow mutableLayout();

    @NotNull
    SharedFlow<ClientState> stateFlow();

    @NotNull
    SharedFlow<Pair<String, ClientState>> getLayout();

    boolean isLive();
}
