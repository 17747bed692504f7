/*
 * Wires a player host to the fragment: it binds the host, routes player state changes into
 * fragment UI updates, attaches a video monitor and stops any current playback. For the YL player
 * it also applies decoding and seek options from the fragment's player config. While buffering, it
 * can schedule a low-quality tip after four seconds.
 */
package com.vallenix.android.zebraenglish.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.vallenix.engine.playerv2.YLPlayerOptions
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer
import com.zebra.service.mediaplayer.core.state.State
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.MediaPlayerBinder
import com.zebra.service.mediaplayer.zbplayer.ZBPlayerApi

/**
 * 视频播放器设置
 *
 * 配置播放器状态监听和各种回调
 * 处理播放器状态变化和事件回调
 *
 * @param fragment 视频播放 Fragment 引用
 * @param useYLPlayer 是否使用 YL 播放器
 */
internal class VideoPlayerSetup(
    private val fragment: VideoPlayFragment,
    private val useYLPlayer: Boolean
) : (IZBCommonPlayer.PlayerHost) -> Unit {
    
    override fun invoke(player: IZBCommonPlayer.PlayerHost) {
        // Bind player using MediaPlayerBinder
        MediaPlayerBinder.bind(player, fragment, false, false)
        player.observeState(fragment) { state ->
            when (state) {
                State.PLAYING -> {
                    // Once playing, any pending hide task is dropped. If playback had been
                    // stopped, the stopped flag is cleared and subtitle visibility is restored
                    // from the stored subtitle setting.
                    fragment.handler.removeCallbacks(fragment.hideTask)
                    fragment.resetView()
                    VideoPlayFragment.createLogger().info("on video state playing")
                    fragment.videoFailView?.statusLiveData?.value = 3
                    if (fragment.mStopped) {
                        fragment.mStopped = false
                        fragment.subtitleView?.isShowSubtitle =
                            MediaPlayerServiceApi.mediaPlayStore.isSubtitleEnabled()
                    }
                }
                State.BUFFERING -> {
                    fragment.videoFailView?.statusLiveData?.let { status ->
                        if (status.value == 1) {
                            status.value = 2
                        }
                    }
                    if (!fragment.isProjectionConnected()) {
                        fragment.loadingProgressView?.visibility = View.VISIBLE
                        // The tip is scheduled only when no network tip is showing and the quality
                        // is 0. Cancelling the previous job first means repeated buffering
                        // restarts the 4 s countdown.
                        if (!fragment.isNetTipShowing && fragment.mQuality == 0) {
                            fragment.mPreloadJob?.cancel()
                            fragment.mPreloadJob = fragment.lifecycleScope.launch {
                                delay(4000L)
                                fragment.showSwitchLowQualityTip()
                            }
                        }
                    }
                }
                State.STOPPED -> {
                    fragment.stopPlayback()
                    fragment.resetView()
                    fragment.updatePlayIcon(false)
                }
                State.READY -> {
                    fragment.onPlayerStateChanged(state)
                    // When ready after a failure, the player seeks to the saved nonzero position,
                    // then clears it so later ready events do not seek again.
                    if (fragment.isVideoFailed() && fragment.mPosition != 0L) {
                        fragment.mediaPlayView?.seekTo(fragment.mPosition)
                        fragment.mPosition = 0L
                    }
                }
                State.PAUSE -> {
                    fragment.onPlayerStateChanged(state)
                    fragment.resetView()
                    VideoPlayFragment.createLogger().info("on video state pause")
                }
                else -> {
                }
            }
        }
        player.setVideoMonitor(fragment.createVideoMonitor())
        fragment.videoMonitor = player.getVideoMonitor()
        player.stopPlayback()
        // Options apply only when YL is requested and the host is a ZBPlayerApi.Builder. Missing
        // config values fall back to hardware AVC decoding on, accurate seek on and the audio
        // engine off.
        if (useYLPlayer && player is ZBPlayerApi.Builder) {
            val options = YLPlayerOptions()
            options.hardwareDecodeAVC = fragment.getPlayerConfig().ylPlayerOptions?.hardwareDecodeAVC ?: true
            options.accurateSeek = fragment.getPlayerConfig().ylPlayerOptions?.accurateSeek ?: true
            options.useAudioEngine = fragment.getPlayerConfig().ylPlayerOptions?.useAudioEngine ?: false
            player.setOptions(options)
        }
    }
}
