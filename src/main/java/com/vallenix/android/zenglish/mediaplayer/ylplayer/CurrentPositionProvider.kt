/*
 * Reads the manager's player position afresh on every call, as a function returning Long.
 */
package com.vallenix.android.zenglish.mediaplayer.ylplayer

import unnamed.YLProgressJobManager

internal class CurrentPositionProvider(
    private val manager: YLProgressJobManager,
) : () -> Long {
    override fun invoke(): Long {
        return manager.player.currentPosition
    }
}
