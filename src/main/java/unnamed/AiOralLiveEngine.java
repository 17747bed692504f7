/*
 * Declares the contract of a live engine for AI oral sessions. The engine is bound to an Activity
 * and exposes its callbacks, its last disconnect reason and an event flow. It decides whether a
 * given disconnect allows reconnecting, and it can be stopped manually or released.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.zebra.live.engine.ILiveControllerCallback;
import com.zebra.android.ai.oral.data.DisconnectReason;
import com.zebra.android.ai.oral.usecase.engine.EngineLiveUseCaseCallbacks;

import kotlinx.coroutines.flow.SharedFlow;

import org.jetbrains.annotations.NotNull;

public interface AiOralLiveEngine extends OralEngineState {
    void attachActivity(@NotNull Activity activity);

    boolean canReconnect(@NotNull DisconnectReason disconnectReason);

    @NotNull
    EngineLiveUseCaseCallbacks getCallbacks();

    @NotNull
    DisconnectReason getDisconnectReason();

    @NotNull
    SharedFlow<kotlin.Unit> getEventFlow();

    @NotNull
    ILiveControllerCallback getLiveEngineCallback();

    /**
     * Stops the engine for the reason; false when it is not in a session.
     */
    boolean tryManualStopEngine(@NotNull DisconnectReason disconnectReason);

    void release();
}
