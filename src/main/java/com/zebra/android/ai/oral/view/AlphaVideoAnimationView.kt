package com.zebra.android.ai.oral.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.vallenix.android.zenglish.mediaplayer.commonvideoview.CommonVideoView
import com.vallenix.engine.playerv2.YLPlayerOptions
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import unnamed.AlphaVideoInfoListener
import unnamed.BizLoggable
import unnamed.TreeLogger
import unnamed.applyDefaultConfig
import unnamed.asPlainText

/**
 * The room's transition video: plays a video file once on its own YL player, at the room's speed,
 * reporting its position while it plays and its completion. The view is its own playback
 * controller (pause, resume) while it has a player.
 */
class AlphaVideoAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CommonVideoView(context, attrs), BizLoggable {

    override val bizTag = "AlphaVideoAnimationView".asPlainText()

    val logTree: TreeLogger.LogTree
        get() = logger()

    val playbackController: AlphaVideoAnimationView?
        get() = takeIf { mediaPlayer != null }

    private var speed = 1f

    fun setSpeed(speed: Float) {
        this.speed = speed
        mediaPlayer?.setPlayRate(speed)
    }

    fun play(uri: Uri, onProgress: (Long) -> Unit, onComplete: () -> Unit) {
        val player = MediaPlayerServiceApi.createZBYLPlayerBuilder().apply {
            applyDefaultConfig()
            setOptions(YLPlayerOptions().apply { playRate = speed })
        }.build(context)
        setup(player)
        // A downgrade the player reports is logged with the video and the device.
        player.infoListeners.add(AlphaVideoInfoListener(this, uri))
        player.addCompletionCallback(onComplete)
        player.addPeriodicCallback(PROGRESS_INTERVAL_MS, onProgress)
        player.setDataSource(uri.toString())
        player.prepare(true)
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private companion object {
        const val PROGRESS_INTERVAL_MS = 50L
    }
}
