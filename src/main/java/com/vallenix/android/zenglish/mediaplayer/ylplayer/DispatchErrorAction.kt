/*
 * Posted as a task by ZBYLStateManager.dispatchError, it reports STOPPED and passes the current
 * state as the raw player state.
 */
package com.vallenix.android.zenglish.mediaplayer.ylplayer

import com.zebra.service.mediaplayer.core.state.State

internal class DispatchErrorAction(
    private val manager: ZBYLStateManager,
    private val autoStart: Boolean,
) : () -> Unit {
    override fun invoke() {
        manager.onPlayerStateChanged(autoStart, State.STOPPED, manager.getCurrentState())
    }
}
