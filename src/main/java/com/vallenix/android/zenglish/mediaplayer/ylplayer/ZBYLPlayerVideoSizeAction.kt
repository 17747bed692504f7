/*
 * Records the new frame size on the player and passes it to every video listener along with the
 * sample aspect ratio as a float.
 */
package com.vallenix.android.zenglish.mediaplayer.ylplayer

internal class ZBYLPlayerVideoSizeAction(
    private val player: ZBYLPlayer,
    private val width: Int,
    private val height: Int,
    private val sarNum: Int,
    private val sarDen: Int
) : () -> Unit {
    override fun invoke() {
        player.videoWidth = width
        player.videoHeight = height
        player.videoListeners.forEach {
            it.onVideoSizeChanged(
                sarNum * 1.0f / sarDen,
                width,
                height
            )
        }
    }
}
