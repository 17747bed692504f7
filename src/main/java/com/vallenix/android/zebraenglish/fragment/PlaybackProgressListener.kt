/*
 * Mirrors player progress onto the fragment's progress bar and time labels, doing nothing while
 * the skip flag is set. It also seeds the last-action time from the duration the first time it
 * runs.
 */
package com.vallenix.android.zebraenglish.fragment

import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer

/**
 * 播放进度更新监听器
 *
 * 处理播放进度更新的回调
 * 更新进度条和显示时间
 *
 * @param fragment 视频播放 Fragment 引用
 * @param player 播放器
 */
internal class PlaybackProgressListener(
    private val fragment: VideoPlayFragment,
    private val player: IZBCommonPlayer
) : (Long) -> Unit {
    override fun invoke(progress: Long) {
        if (fragment.skipProgressUpdate) {
            return
        }
        val total = player.duration

        fragment.progressView?.max = total

        fragment.progressView?.progress = progress
        fragment.currentTime?.let {
            // Milliseconds become whole seconds and then minutes:seconds. For example, 125400 ms
            // gives 125 s, which shows as 02:05.
            val t = progress / 1000
            it.text = String.format("%02d:%02d", t / 60, t % 60)
        }

        fragment.totalTime?.let {
            val t = total / 1000
            it.text = String.format("/%02d:%02d", t / 60, t % 60)
        }

        // 第一次进入播放时记录时长
        if (fragment.mLastActionTime == -1L) {
            fragment.mLastActionTime = total
        }
    }
}
