/*
 * Shows a player's video output on a TextureView. The view installs its own surface texture
 * listener when it is built, and setup hands the player over, passing the current texture at once
 * if it is already available. After that, availability and destruction events go to the player,
 * while size changes and frame updates are ignored. release tells the player the surface is gone
 * and then drops the reference, so later events reach no player.
 */
package com.zebra.video.player.videoview

import android.annotation.TargetApi
import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Build
import android.util.AttributeSet
import android.view.TextureView
import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer
import com.zebra.video.player.VideoLogger

/**
 * Texture view that forwards its surface texture events to the attached media player.
 */
class VideoTextureView : TextureView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val childTag = this::class.java.simpleName

    /**
     * The listener is lazy, but the init block reads it right away, so it exists on every instance
     * before setup can run.
     */
    private val compatTextureListener: CompatTextureListener by lazy {
        CompatSurfaceTextureListener()
    }

    init {
        surfaceTextureListener = compatTextureListener
    }

    private val marker = Marker()

    private var mediaPlayer: IZBCommonPlayer? = null

    // Surface texture listener that can also release the surface on demand
    private interface CompatTextureListener : TextureView.SurfaceTextureListener {
        fun releaseSurface()
    }

    @TargetApi(Build.VERSION_CODES.O)
    private inner class CompatSurfaceTextureListener : CompatTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            VideoLogger.log(childTag, "SurfaceTextureListener onSurfaceTextureAvailable player=$mediaPlayer width=$width height=$height")
            mediaPlayer?.onSurfaceTextureAvailable(surface, width, height)
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            // do nothing
        }

        /**
         * Sends the view's current surfaceTexture rather than the surface argument, and returns
         * true so the TextureView releases the texture itself after this callback.
         */
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            val surfaceTexture = surfaceTexture
            if (surfaceTexture != null) {
                mediaPlayer?.onSurfaceTextureDestroyed(surfaceTexture)
            }
            return true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            // do nothing
        }

        /**
         * Gives the player the same notification as destruction, but is called directly from
         * release; it does nothing when there is no texture or no attached player.
         */
        override fun releaseSurface() {
            val surfaceTexture = surfaceTexture
            if (surfaceTexture != null) {
                mediaPlayer?.onSurfaceTextureDestroyed(surfaceTexture)
            }
        }
    }

    /**
     * The delegate argument is not used here. If a texture already exists and is available, the
     * player gets it with width and height 0; otherwise the player waits for
     * onSurfaceTextureAvailable.
     */
    fun setup(videoViewDelegate: VideoViewDelegate, mediaPlayer: IZBCommonPlayer) {
        VideoLogger.log(childTag, "setup")
        this.mediaPlayer = mediaPlayer
        surfaceTexture?.also {
            if (isAvailable) {
                VideoLogger.log(childTag, "setup onSurfaceTextureAvailable player=$mediaPlayer width=0 height=0")
                mediaPlayer.onSurfaceTextureAvailable(it, 0, 0)
            }
        }
    }

    /**
     * The order matters: mediaPlayer must still be set when releaseSurface runs, or the player
     * would never hear that the surface was destroyed.
     */
    fun release() {
        VideoLogger.log(childTag, "release")
        compatTextureListener.releaseSurface()
        mediaPlayer = null
    }

    private class Marker
}
