/*
 * Contract for receiving a state flow of microphone states to observe.
 */
package unnamed;

import com.zebra.android.ai.oral.api.MicState;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface MicStateObserver {
    void observeMicState(@NotNull StateFlow<? extends MicState> micState);
}
