package com.vallenix.android.zebraenglish.fragment

import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer

/**
 * 字幕同步监听器
 *
 * 处理播放进度更新，同步字幕显示
 * 根据播放进度更新字幕内容
 *
 * @param fragment 视频播放 Fragment 引用
 * @param player 播放器
 */
internal class SubtitleSyncListener(
    private val fragment: VideoPlayFragment,
    private val player: IZBCommonPlayer
) : (Long) -> Unit {
    override fun invoke(progress: Long) {
        // Progress is narrowed to Int before it reaches the subtitle view.
        fragment.subtitleView?.updateProgress(progress.toInt())
        player.duration
    }
}
