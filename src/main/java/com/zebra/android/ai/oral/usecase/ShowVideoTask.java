package com.zebra.android.ai.oral.usecase;

import java.util.List;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function1;

import unnamed.BizLoggable;
import unnamed.cp1;

/**
 * Finishes a pending show for a player entry. If the entry is no longer current, nothing runs and
 * its show callbacks stay pending.
 */
public final class ShowVideoTask implements Runnable {

    public final WebAppVideoUseCase useCase;
    public final WebAppVideoUseCase.PlayerEntry player;
    public final boolean isBack;

    public ShowVideoTask(WebAppVideoUseCase useCase, WebAppVideoUseCase.PlayerEntry player, boolean isBack) {
        this.useCase = useCase;
        this.player = player;
        this.isBack = isBack;
    }

    @Override
    public final void run() {
        WebAppVideoUseCase useCase = this.useCase;
        cp1.f(useCase, "this$0");
        WebAppVideoUseCase.PlayerEntry player = this.player;
        if (useCase.isCurrent(player)) {
            // Only SHOWING advances to SHOWN. Other states are left unchanged, but the callbacks
            // still fire.
            if (this.player.state == WebAppVideoUseCase.PlayerState.SHOWING) {
                this.player.setState(WebAppVideoUseCase.PlayerState.SHOWN);
            }
            List list = CollectionsKt___CollectionsKt.N0(this.player.showCallbacks);
            this.player.showCallbacks.clear();
            BizLoggable.DefaultImpls.logger(useCase).log("show video: playerId=" + this.player.playerId + ", isBack=" + this.isBack);
            for (Function1 function : (List<Function1>) list) {
                // Each show callback receives true; this path never passes false.
                function.invoke(Boolean.TRUE);
            }
        }
    }
}
