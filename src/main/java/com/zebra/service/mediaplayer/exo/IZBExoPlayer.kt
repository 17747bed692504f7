/*
 * ExoPlayer-backed form of the common player contract. It exposes the underlying SimpleExoPlayer,
 * looping, and registration of ExoPlayer VideoListeners on the main thread.
 */
package com.zebra.service.mediaplayer.exo

import android.content.Context
import androidx.annotation.MainThread
import com.vallenix.android.zenglish.mediaplayer.exo.ZBExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.video.VideoListener
import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer

interface IZBExoPlayer : IZBCommonPlayer {

    /**
     * 获取SimpleExoPlayer
     */
    fun getExoPlayer(): SimpleExoPlayer

    /**
     * 是否循环
     */
    override fun setLooping(looping: Boolean)

    /**
     * 添加视频监听器
     */
    @MainThread
    fun addVideoListener(
        videoListener: VideoListener
    )


    /**
     * Host variant that also builds the ZBExoPlayer from a Context, on top of the common host
     * duties.
     */
    interface ExoPlayerHost : IZBCommonPlayer.PlayerHost {

        /**
         * 创建[ZBExoPlayer]
         */
        fun createExoPlayer(context: Context): ZBExoPlayer

    }

}
