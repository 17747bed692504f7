/*
 * Moves the state to BUFFERING, then seeks within one segment, clamping the position to that
 * segment's engine duration.
 */
package com.vallenix.android.zenglish.mediaplayer.ylplayer

import com.zebra.service.mediaplayer.core.state.State

internal class ZBYLPlayerSeekToSegmentAction(
    private val player: ZBYLPlayer,
    private val segmentIndex: Int,
    private val pos: Long
) : () -> Unit {
    override fun invoke() {
        player.stateManager.dispatchStateChange(player.autoStart, State.BUFFERING)
        val segmentDur = player.ylPlayer?.getDuration(segmentIndex) ?: 0L
        // For example, with a 30000 ms segment, 45000 becomes 30000 and -10 becomes 0; with no
        // engine the bound is 0 and no seek is made.
        val clamped = when {
            pos < 0 -> 0L
            pos > segmentDur -> segmentDur
            else -> pos
        }
        player.ylPlayer?.seekToSegment(segmentIndex, clamped)
    }
}
