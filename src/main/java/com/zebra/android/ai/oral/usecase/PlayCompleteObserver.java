package com.zebra.android.ai.oral.usecase;

import androidx.lifecycle.Observer;

import com.zebra.service.mediaplayer.core.state.State;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.BizLoggable;
import unnamed.ResultCallbacks;

/**
 * Handles state changes for one player entry. Only a stop of the current entry while it is playing
 * or paused counts as completion.
 */
public final class PlayCompleteObserver implements Observer<State> {

    public final WebAppVideoUseCase useCase;
    public final WebAppVideoUseCase.PlayerSession player;

    public PlayCompleteObserver(WebAppVideoUseCase useCase, WebAppVideoUseCase.PlayerSession player) {
        this.useCase = useCase;
        this.player = player;
    }

    @Override
    public final void onChanged(State state) {
        WebAppVideoUseCase useCase = this.useCase;
        WebAppVideoUseCase.PlayerSession player = this.player;
        // Playback stopped while playing or paused: keep the player and notify the waiting callbacks
        if (state == State.STOPPED && useCase.isSessionActive(player) && Arrays.asList(WebAppVideoUseCase.PlayerState.PLAYING, WebAppVideoUseCase.PlayerState.PAUSED).contains(this.player.getState())) {
            // Completion is skipped only for a looping video; null (never played) or false both let
            // it through.
            if (!Boolean.TRUE.equals(this.player.isLoop())) {
                BizLoggable.logger(useCase).debug("play complete: playerId=" + this.player.getPlayerId() + ", duration=" + this.player.getPlayer().getDuration() + ", position=" + this.player.getPlayer().getCurrentPosition() + ", keepPlayer=true");
                List list = new ArrayList<>(this.player.getPlayCallbacks());
                this.player.getPlayCallbacks().clear();
                // The entry is marked SHOWN (not playing) before any callback runs, so callbacks
                // observe the finished state.
                this.player.setState(WebAppVideoUseCase.PlayerState.SHOWN);
                for (Function1 function : (List<Function1>) list) {
                    // Every completion callback receives a success Result; this path never reports
                    // failure.
                    ResultCallbacks.succeed((Function1<kotlin.Result<Unit>, Unit>) function);
                }
            }
        }
    }
}
