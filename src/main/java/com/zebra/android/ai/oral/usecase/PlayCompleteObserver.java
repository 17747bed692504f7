package com.zebra.android.ai.oral.usecase;

import androidx.lifecycle.Observer;

import com.zebra.service.mediaplayer.core.state.State;

import java.util.List;

import kotlin.Result;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function1;

import unnamed.BizLoggable;
import unnamed.cp1;
import unnamed.f44;
import unnamed.on3;

/**
 * Handles state changes for one player entry. Only a stop of the current entry while it is playing
 * or paused counts as completion.
 */
public final class PlayCompleteObserver implements Observer {

    public final WebAppVideoUseCase useCase;
    public final WebAppVideoUseCase.PlayerEntry player;

    public PlayCompleteObserver(WebAppVideoUseCase useCase, WebAppVideoUseCase.PlayerEntry player) {
        this.useCase = useCase;
        this.player = player;
    }

    @Override
    public final void onChanged(Object obj) {
        State state = (State) obj;
        WebAppVideoUseCase useCase = this.useCase;
        cp1.f(useCase, "this$0");
        WebAppVideoUseCase.PlayerEntry player = this.player;
        cp1.f(state, "state");
        // Playback stopped while playing or paused: keep the player and notify the waiting callbacks
        if (state == State.STOPPED && useCase.isCurrent(player) && on3.x(new WebAppVideoUseCase.PlayerState[]{WebAppVideoUseCase.PlayerState.PLAYING, WebAppVideoUseCase.PlayerState.PAUSED}).contains(this.player.state)) {
            // Completion is skipped only when suppressCompletion is true; null or false both let
            // it through.
            if (!cp1.a(this.player.suppressCompletion, Boolean.TRUE)) {
                BizLoggable.DefaultImpls.logger(useCase).log("play complete: playerId=" + this.player.playerId + ", duration=" + this.player.controller.getDuration() + ", position=" + this.player.controller.getCurrentPosition() + ", keepPlayer=true");
                List list = CollectionsKt___CollectionsKt.N0(this.player.completeCallbacks);
                this.player.completeCallbacks.clear();
                // The entry is marked not playing and SHOWN before any callback runs, so callbacks
                // observe the finished state.
                this.player.playing = false;
                this.player.setState(WebAppVideoUseCase.PlayerState.SHOWN);
                for (Function1 function : (List<Function1>) list) {
                    // Every completion callback receives a success Result; this path never reports
                    // failure.
                    function.invoke(Result.box_impl(Result.constructor_impl(f44.a)));
                }
            }
        }
    }
}
