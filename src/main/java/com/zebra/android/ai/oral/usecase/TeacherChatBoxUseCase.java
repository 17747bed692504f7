/*
 * Exposes the teacher chat-box text as a read-only StateFlow that starts at null. Four collectors
 * are launched in the given scope, each with a handler bound to this use case. They cover the
 * state holder's chat flow, the engine's event flow, engine disconnects, and user data passed
 * through a map-not-null step and then a map step.
 */
package com.zebra.android.ai.oral.usecase;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.zebra.android.ai.oral.usecase.engine.BaseEngineUseCase;
import com.zebra.android.ai.oral.usecase.engine.EngineUseCaseKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

import unnamed.BizLoggable;
import unnamed.BizTag;
import unnamed.DefaultBizTag;
import unnamed.EpisodeReplayListener;
import unnamed.TeacherChatBoxSource;
import unnamed.cp1;

@StabilityInferred(parameters = 0)
public final class TeacherChatBoxUseCase implements TeacherChatBoxSource, BizLoggable {

    @NotNull
    public final CoroutineScope scope;

    @NotNull
    public final DefaultBizTag bizTag;

    /**
     * Mutable backing state for the chat text. Outside readers get it only through chatTextFlow.
     */
    @NotNull
    public final MutableStateFlow<String> chatText;

    /**
     * A read-only view of chatText that getChatText returns, so readers can observe the text but
     * cannot set it.
     */
    @NotNull
    public final StateFlow<String> chatTextFlow;

    public TeacherChatBoxUseCase(
            @NotNull EpisodeReplayListener userDataUseCase,
            @NotNull ChatStateHolder stateHolder,
            @NotNull BaseEngineUseCase engineUseCase,
            @NotNull CoroutineScope coroutineScope) {
        cp1.f(coroutineScope, "coroutineScope");
        cp1.f(userDataUseCase, "userDataUseCase");
        this.scope = coroutineScope;
        this.bizTag = new DefaultBizTag();
        // A null initial value means readers see null until something sets a chat text.
        MutableStateFlow<String> MutableStateFlow = StateFlowKt.MutableStateFlow(null);
        this.chatText = MutableStateFlow;
        StateFlow<String> asStateFlow = FlowKt.asStateFlow(MutableStateFlow);
        this.chatTextFlow = asStateFlow;
        FlowKt.launchIn(FlowKt.onEach(stateHolder.chatFlow, new TeacherChatBoxUseCase$1(this, null)), coroutineScope);
        FlowKt.launchIn(FlowKt.onEach(engineUseCase.eventFlow(), new TeacherChatBoxUseCase$2(this, null)), coroutineScope);
        // onDisconnect wraps the engine status flow, so this handler reacts to disconnects rather
        // than to each status value.
        FlowKt.launchIn(EngineUseCaseKt.onDisconnect(engineUseCase.engineStatus, new TeacherChatBoxUseCase$3(this, null)), coroutineScope);

        SharedFlow<IUserData> userDataFlow = userDataUseCase.getUserData();
        // The mapNotNull stage drops user data items that map to null, so only non-null results
        // reach the following map and handler.
        TeacherChatBoxUseCase$special$$inlined$mapNotNull$1 userDataMapper = new TeacherChatBoxUseCase$special$$inlined$mapNotNull$1(userDataFlow);
        FlowKt.launchIn(
                FlowKt.onEach(
                        new TeacherChatBoxUseCase$special$$inlined$map$1(userDataMapper),
                        new TeacherChatBoxUseCase$6(this, null)),
                coroutineScope);
    }

    @Override
    @NotNull
    public final StateFlow<String> getChatText() {
        return this.chatTextFlow;
    }

    @Override
    @NotNull
    public final BizTag getBizTag() {
        return this.bizTag;
    }
}
