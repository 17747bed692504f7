package com.zebra.android.ai.oral.usecase;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zebra.android.ai.oral.data.EngineConnectionStatus;
import com.zebra.android.ai.oral.usecase.engine.EngineUseCaseKt;

import kotlin.Pair;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

import unnamed.AiOralLiveEngine;
import unnamed.BizLoggable;
import unnamed.BizTag2;
import unnamed.BooleanEventBus;
import unnamed.EpisodeReplayListener;
import unnamed.MicrophoneCapability;
import unnamed.SlsLogKt;
import unnamed.TaggedString;
import unnamed.WebCookieDownloadHelper;
import unnamed.cp1;

/**
 * Controls microphone send-mute from user data, a boolean event bus and engine connection status.
 * All four collectors run in the given scope and stop when it is cancelled.
 */
@StabilityInferred(parameters = 0)
public final class AiOralAgentMicControlUseCase implements BizLoggable {

    @NotNull
    public final MicrophoneCapability microphoneCapability;

    @NotNull
    public final StudentVadStatusUseCase vadStatusUseCase;

    @NotNull
    public final StudentMicStateUseCase micStateUseCase;

    @NotNull
    public final TaggedString bizTag;

    public AiOralAgentMicControlUseCase(
            @NotNull CoroutineScope coroutineScope,
            @NotNull EpisodeReplayListener userDataUseCase,
            @NotNull AiOralLiveEngine engine,
            @NotNull MicrophoneCapability microphoneCapability,
            @NotNull StudentVadStatusUseCase vadStatusUseCase,
            @NotNull StudentMicStateUseCase micStateUseCase) {
        cp1.f(coroutineScope, "coroutineScope");
        cp1.f(userDataUseCase, "userDataUseCase");
        cp1.f(microphoneCapability, "microphoneCapability");
        this.microphoneCapability = microphoneCapability;
        this.vadStatusUseCase = vadStatusUseCase;
        this.micStateUseCase = micStateUseCase;
        // Fixed text, so every log line from this class carries the same tag.
        this.bizTag = WebCookieDownloadHelper.asPlainText("AiOralAgentMicControlUseCase");

        FlowKt.launchIn(FlowKt.onEach(userDataUseCase.getUserData(), new AiOralAgentMicControlUseCase$1(this)), coroutineScope);
        // distinctUntilChanged drops repeats, so a run of equal values on the bus is handled once.
        FlowKt.launchIn(FlowKt.onEach(FlowKt.distinctUntilChanged(BooleanEventBus.events), new AiOralAgentMicControlUseCase$2(this, null)), coroutineScope);

        StateFlow<EngineConnectionStatus> engineStatus = engine.getEngineStatus();
        // Only engine statuses of the filtered type reach this handler. Other statuses are skipped
        // here.
        FlowKt.launchIn(FlowKt.onEach(new AiOralAgentMicControlUseCase$special$$inlined$filterIsInstance$1(engineStatus), new AiOralAgentMicControlUseCase$3(this, null)), coroutineScope);
        // Disconnects get their own collector, separate from the filtered status handler above.
        FlowKt.launchIn(EngineUseCaseKt.onDisconnect(engine.getEngineStatus(), new AiOralAgentMicControlUseCase$4(this, null)), coroutineScope);
    }

    /**
     * The result code from setMicrophoneSendMute is only logged and sent as an event, never
     * checked. A failed mute stays visible in logs but changes no state here.
     */
    public final void setMicrophoneMute(boolean flag) {
        int arrangeMuteInstruction2 = this.microphoneCapability.setMicrophoneSendMute(flag);

        BizLoggable.DefaultImpls.logger(this)
                .log("setMicrophoneSendMute: " + flag + ", result:" + arrangeMuteInstruction2);

        SlsLogKt.logEvent("AIOral/Agent/MuteInstruction", new Pair<>("mute", flag), new Pair<>("result", arrangeMuteInstruction2));
    }

    @Override
    @NotNull
    public final BizTag2 getBizTag() {
        return this.bizTag;
    }
}
