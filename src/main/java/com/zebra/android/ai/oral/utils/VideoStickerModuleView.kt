package com.zebra.android.ai.oral.utils

import android.media.MediaPlayer
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.lifecycle.LifecycleOwner
import com.zebra.android.ai.oral.data.VideoSticker
import com.zebra.android.ai.oral.usecase.VideoStickerUseCase
import org.json.JSONObject
import unnamed.AiOralRoomSource
import unnamed.OralEngineState
import unnamed.RoomInstructionView

/**
 * A video sticker over one [area] of the room: a room instruction shows the sticker's video in
 * [container] (from the given position, at the replay's speed) or takes it away; it pauses and
 * resumes with the replay. The engine ([stickerCallback]) and, in a replay, the area's sticker use
 * case are the room's.
 */
class VideoStickerModuleView(
    val area: VideoSticker.Area,
    val owner: LifecycleOwner?,
    private val container: FrameLayout,
    val stickerCallback: OralEngineState,
    val stickerUseCase: VideoStickerUseCase?,
) : RoomInstructionView {

    private var videoView: VideoView? = null
    private var speed = 1f
    private var mediaPlayer: MediaPlayer? = null

    override fun showUrl(show: Boolean, url: String?, time: Long?) {
        videoView?.let {
            it.stopPlayback()
            container.removeView(it)
        }
        videoView = null
        mediaPlayer = null
        if (!show || url.isNullOrEmpty()) return
        videoView = VideoView(container.context).also { view ->
            container.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            view.setOnPreparedListener { player ->
                mediaPlayer = player
                runCatching { player.playbackParams = player.playbackParams.setSpeed(speed) }
                time?.let { player.seekTo(it.toInt()) }
            }
            view.setVideoPath(url)
            view.start()
        }
    }

    fun setSpeed(speed: Float) {
        this.speed = speed
        val player = mediaPlayer ?: return
        if (videoView?.isPlaying == true) {
            runCatching { player.playbackParams = player.playbackParams.setSpeed(speed) }
        }
    }

    override fun onReplaySpeedChanged(speed: Float) = setSpeed(speed)

    override fun pause() {
        videoView?.pause()
    }

    override fun resume() {
        videoView?.start()
    }

    override fun onMicStatusChanged(str: String?, z: Boolean) = Unit

    override fun onCameraStatusChanged(str: String?, z: Boolean) = Unit

    override fun handleRoomInstruction(jSONObject: JSONObject, roomMetadataUseCase: AiOralRoomSource) {
        RoomInstructionView.RoomInstructionHandler.handleInstruction(this, jSONObject, roomMetadataUseCase)
    }
}
