/*
 * Defines the common player contract that player implementations share. It extends ZBPlayerApi and
 * TextureView.SurfaceTextureListener, so an implementation set as a TextureView's listener gets
 * surface callbacks directly and can bind the player to that surface. Callers set a URL source,
 * mute, rate and state, and register error and video listeners. A few default methods only forward
 * to other members. The nested PlayerHost describes the side that holds a player: it sets the
 * error callback, observes state through a LifecycleOwner, stops playback and holds a
 * VideoMonitor.
 */
package com.zebra.service.mediaplayer.compatibility

import android.view.TextureView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
import com.zebra.service.mediaplayer.core.state.State
import com.zebra.service.mediaplayer.zbplayer.ZBPlayerApi
import unnamed.ErrorCallback
import unnamed.Tickable

/**
 * 将 player 与 surface 绑定
 * @see [TextureView.SurfaceTextureListener.onSurfaceTextureAvailable]
 */
interface IZBCommonPlayer : ZBPlayerApi, TextureView.SurfaceTextureListener {

    /**
     * 是否静音
     */
    override fun setMuted(muted: Boolean)

    /**
     * Sets the source to play from a url.
     */
    fun setDataSource(url: String)

    /**
     * 兼容播放器观察者
     */
    fun setVideoCallback(errorCallback: ErrorCallback?)

    /**
     * 添加视频监听器
     */
    fun addCommonVideoListener(
        onVideoListener : CommonOnVideoListener
    )

    /**
     * 设置播放速度
     */
    fun setPlayRate(playRate: Float)

    /**
     * 设置播放状态
     */
    fun setPlayerState(state: State)

    /**
     * Goes through setVideoCallback, so both entry points reach the same implementation hook.
     */
    fun addErrorListener(listener: ErrorCallback?) {
        setVideoCallback(listener)
    }

    /**
     * Calls back with the position every intervalMs milliseconds while playing.
     */
    fun addPeriodicCallback(intervalMs: Long, callback: (Long) -> Unit): Tickable = postDelayed(intervalMs, callback)

    /**
     * Forwards to reset(), so implementations override reset rather than this.
     */
    fun resetPlayer() {
        reset()
    }


    /**
     * observeState returns the host itself, which allows chained setup calls.
     */
    interface PlayerHost {
        /**
         * 设置错误回调
         */
        fun setCallback(callback: ErrorCallback?)

        /**
         * 获取状态
         */
        fun observeState(lifecycleOwner: LifecycleOwner, observer: Observer<State>): PlayerHost

        /**
         * 停止播放
         */
        fun stopPlayback()
        /**
         * 获取Monitor
         */
        fun getVideoMonitor(): VideoMonitor?

        /**
         * 设置Monitor
         */
        fun setVideoMonitor(videoMonitor: VideoMonitor?)

        fun setPlayerListener(listener : ZBPlayerApi.PlayerListener?)
    }

}
