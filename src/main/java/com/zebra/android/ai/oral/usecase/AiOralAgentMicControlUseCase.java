/*
 * Ties the agent's microphone control to four streams, all launched in the given scope. User data
 * events go to UserDataHandler. Changes of the global boolean event bus go to VadChangeHandler.
 * Each CONNECTED engine status goes to EngineConnectedHandler, and engine disconnects go to
 * EngineDisconnectHandler. setMicrophoneMute is the direct path to the microphone capability, and
 * it logs each call both locally and as a tracked event.
 */
package com.zebra.android.ai.oral.usecase;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zebra.android.ai.oral.data.EngineConnectionStatus;
import com.zebra.android.ai.oral.usecase.engine.EngineUseCaseKt;

import kotlin.Pair;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

import unnamed.AiOralLiveEngine;
import unnamed.BizLoggable;
import unnamed.BizTag;
import unnamed.BooleanEventBus;
import unnamed.EpisodeReplayListener;
import unnamed.MicrophoneCapability;
import unnamed.NullChecks;
import unnamed.SlsLogKt;
import unnamed.StudentMicStateUseCase;
import unnamed.TaggedString;

@StabilityInferred(parameters = 0)
public final class AiOralAgentMicControlUseCase implements BizLoggable {

    @NotNull
    public final MicrophoneCapability microphoneCapability;

    @NotNull
    public final StudentVadStatusUseCase vadStatusUseCase;

    @NotNull
    public final StudentMicStateUseCase micStateUseCase;

    /**
     * A fixed tag naming this class, returned by getBizTag for its log lines.
     */
    @NotNull
    public final TaggedString bizTag;

    public AiOralAgentMicControlUseCase(
            @NotNull CoroutineScope coroutineScope,
            @NotNull EpisodeReplayListener userDataUseCase,
            @NotNull AiOralLiveEngine engine,
            @NotNull MicrophoneCapability microphoneCapability,
            @NotNull StudentVadStatusUseCase vadStatusUseCase,
            @NotNull StudentMicStateUseCase micStateUseCase) {
        NullChecks.checkParameterNotNull(coroutineScope, "coroutineScope");
        NullChecks.checkParameterNotNull(userDataUseCase, "userDataUseCase");
        NullChecks.checkParameterNotNull(microphoneCapability, "microphoneCapability");
        this.microphoneCapability = microphoneCapability;
        this.vadStatusUseCase = vadStatusUseCase;
        this.micStateUseCase = micStateUseCase;
        this.bizTag = new TaggedString("AiOralAgentMicControlUseCase");

        FlowKt.launchIn(FlowKt.onEach(userDataUseCase.d(), new UserDataHandler(this)), coroutineScope);
        // distinctUntilChanged drops repeats, so the handler runs only when the value flips. A
        // sequence of true, true, false delivers true then false.
        FlowKt.launchIn(FlowKt.onEach(FlowKt.distinctUntilChanged(BooleanEventBus.INSTANCE.getEvents()), new VadChangeHandler(this)), coroutineScope);

        StateFlow<EngineConnectionStatus> engineStatus = engine.getEngineStatus();
        // Only CONNECTED reaches this handler. Other statuses are skipped here.
        @SuppressWarnings("unchecked")
        Flow<EngineConnectionStatus.CONNECTED> connected = (Flow<EngineConnectionStatus.CONNECTED>) (Flow<?>) FlowKt.filter(
                engineStatus, (status, continuation) -> status == EngineConnectionStatus.CONNECTED.INSTANCE);
        // Because the status is a StateFlow, its current value is delivered on collection. If the
        // engine is already connected at start, the handler runs at once.
        FlowKt.launchIn(FlowKt.onEach(connected, new EngineConnectedHandler(this)), coroutineScope);
        // onDisconnect reads its own subscription to the engine status, independent of the
        // filtered CONNECTED stream above.
        FlowKt.launchIn(EngineUseCaseKt.onDisconnect(engine.getEngineStatus(), new EngineDisconnectHandler(this)), coroutineScope);
    }

    /**
     * Sets the send-side mute to flag, then logs the int result returned by the capability. The
     * result is recorded but not checked.
     */
    public final void setMicrophoneMute(boolean flag) {
        int arrangeMuteInstruction2 = this.microphoneCapability.setMicrophoneSendMute(flag);

        BizLoggable.DefaultImpls.logger(this)
                .log("setMicrophoneSendMute: " + flag + ", result:" + arrangeMuteInstruction2);

        // The event carries both the requested mute and the returned result, so a failed request
        // can be told apart in the event log.
        SlsLogKt.logEvent("AIOral/Agent/MuteInstruction", new Pair<>("mute", flag), new Pair<>("result", arrangeMuteInstruction2));
    }

    @Override
    @NotNull
    public final BizTag getBizTag() {
        return this.bizTag;
    }
}
