/*
 * A no-argument function object that reads autoStart and ended from the player when invoked, not
 * when constructed, so it reflects the state at the moment it runs.
 */
package com.vallenix.android.zenglish.mediaplayer.ylplayer

import com.zebra.service.mediaplayer.core.state.State

/**
 * 1. 如果不是自动播放，且没有结束，发送 playing 状态
 * 2. 开始第一次渲染时，通过监听器通知外部
 */
internal class ZBYLPlayerFirstFrameAction(
    private val player: ZBYLPlayer
) : () -> Unit {
    override fun invoke() {
        if (!player.autoStart && !player.ended) {
            player.stateManager.dispatchStateChange(player.autoStart, State.PLAYING)
        }
        player.videoListeners.forEach {
            it.onRenderedFirstFrame()
        }
    }
}
