/*
 * TextureView of the Video type that passes its surface lifecycle to the player given to setup. A
 * CompatTextureListener installed in every constructor forwards availability and destruction to
 * that player. release reports the current texture as destroyed before dropping the player.
 */
package com.vallenix.android.zenglish.mediaplayer.view

import android.annotation.TargetApi
import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Build
import android.util.AttributeSet
import android.view.TextureView
import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer
import unnamed.CompatTextureCallback
import unnamed.PlayerView

class BaseTextureView : TextureView, PlayerView {
  private var surfaceTextureListener: IZBCommonPlayer? = null

  private val compatTextureListener = lazy {
    CompatTextureListener()
  }

  private val compatListener
    get() = compatTextureListener.value

  internal class CompatMarker

  private val compatMarker = CompatMarker()

  override fun getViewType(): ViewType = ViewType.Video

  override fun setup(mediaPlayer: IZBCommonPlayer) {
    // If the texture became available before setup, its available callback reached no player, so
    // it is replayed here with a size of 0x0.
    surfaceTexture?.also {
      if (isAvailable) {
        mediaPlayer.onSurfaceTextureAvailable(it, 0, 0)
      }
    }
    surfaceTextureListener = mediaPlayer
  }

  final override fun release() {
    compatListener.release()
    surfaceTextureListener = null
  }

  constructor(context: Context) : super(context) {
    setSurfaceTextureListener(compatListener)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    setSurfaceTextureListener(compatListener)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context,
      attrs,
      defStyleAttr
  ) {
    setSurfaceTextureListener(compatListener)
  }

  @TargetApi(Build.VERSION_CODES.O)
  private inner class CompatTextureListener : CompatTextureCallback {
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
      surfaceTextureListener?.onSurfaceTextureAvailable(surface, width, height)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
      // Forwards the view's current texture rather than the callback argument
      surfaceTexture?.also {
        surfaceTextureListener?.onSurfaceTextureDestroyed(it)
      }
      // Returning true lets the TextureView release the SurfaceTexture itself after this callback.
      return true
    }

    /**
     * Called from the outer release before the player reference is cleared, so the player still
     * receives the destroyed texture.
     */
    override fun release() {
      surfaceTexture?.also {
        surfaceTextureListener?.onSurfaceTextureDestroyed(it)
      }
    }
  }
}
