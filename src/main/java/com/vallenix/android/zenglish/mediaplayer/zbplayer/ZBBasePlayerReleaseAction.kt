/*
 * Clears the player's pending actions, then emits Unit on its event flow through emitIfMutable.
 */
package com.vallenix.android.zenglish.mediaplayer.zbplayer

import com.zebra.android.common.util.emitIfMutable
import unnamed.ZBBasePlayer

internal class ZBBasePlayerReleaseAction(
    private val player: ZBBasePlayer,
) : () -> Unit {
    override fun invoke() {

        player.pendingActions.clear()

        player.eventFlow.emitIfMutable(Unit)

    }
}
