/*
 * Completes a pending "show" for one player session when run. The session must still be active for
 * anything to happen. If the session is still SHOWING it moves to SHOWN. Every queued show
 * callback is then drained and called with true.
 */
package com.zebra.android.ai.oral.usecase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import unnamed.BizLoggable;

public final class ShowVideoTask implements Runnable {

    public final WebAppVideoUseCase useCase;
    public final WebAppVideoUseCase.PlayerSession player;
    public final boolean isBack;

    public ShowVideoTask(WebAppVideoUseCase useCase, WebAppVideoUseCase.PlayerSession player, boolean isBack) {
        this.useCase = useCase;
        this.player = player;
        this.isBack = isBack;
    }

    @Override
    public final void run() {
        WebAppVideoUseCase useCase = this.useCase;
        WebAppVideoUseCase.PlayerSession player = this.player;
        // For an inactive session nothing happens, and its show callbacks stay queued.
        if (useCase.isSessionActive(player)) {
            // Any other state is left unchanged. For example, a PLAYING session stays PLAYING and
            // still gets its callbacks.
            if (this.player.getState() == WebAppVideoUseCase.PlayerState.SHOWING) {
                this.player.setState(WebAppVideoUseCase.PlayerState.SHOWN);
            }
            // The callbacks are copied before clearing, so each queued one runs exactly once. Any
            // added during the loop wait for a later run.
            List list = new ArrayList<>(this.player.getShowCallbacks());
            this.player.getShowCallbacks().clear();
            BizLoggable.logger(useCase).debug("show video: playerId=" + this.player.getPlayerId() + ", isBack=" + this.isBack);
            for (Function1 function : (List<Function1>) list) {
                function.invoke(Boolean.TRUE);
            }
        }
    }
}
