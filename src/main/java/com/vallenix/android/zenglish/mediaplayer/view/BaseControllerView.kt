/*
 * Base for controller views that forward playback commands and read progress from the player given
 * to setup. setup registers innerStateObserver with that player and points mediaPlayer, controller
 * and progressPlayer at it. release undoes both steps, while detaching from the window only
 * unregisters the observer and keeps the references.
 */
package com.vallenix.android.zenglish.mediaplayer.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.IntRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer
import com.zebra.service.mediaplayer.core.state.State
import unnamed.PlaybackControl
import unnamed.PlayerController
import unnamed.PlayerView

open class BaseControllerView : ConstraintLayout, PlaybackControl, PlayerController, PlayerView {
  var mediaPlayer: IZBCommonPlayer? = null
  /**
   * This is public and separate from progressPlayer, so it can be replaced to redirect start,
   * startOrResume and setVolume while progress still comes from the player set in setup.
   */
  var controller: PlaybackControl? = null
  private var progressPlayer: IZBCommonPlayer? = null

  open var innerStateObserver: Observer<State>? = null

  override fun getViewType(): ViewType = ViewType.Control

  final override fun setVolume(@IntRange(from = 0, to = 100) volume: Int) {
    controller?.setVolume(volume)
  }
  
  /**
   * Each progress getter returns 0 while no player is set, before setup or after release.
   */
  override fun getBufferPercentage(): Int {
    return progressPlayer?.getBufferPercentage() ?: 0
  }

  override fun getDuration(): Long {
    return progressPlayer?.getDuration() ?: 0L
  }
  
  override fun getCurrentPosition(): Long {
    return progressPlayer?.getCurrentPosition() ?: 0L
  }
  
  final override fun start(withOutPlayJct: Boolean) {
    controller?.start(withOutPlayJct)
  }

  final override fun startOrResume(withoutPlayJct: Boolean) {
    controller?.startOrResume(withoutPlayJct)
  }

  override fun setup(mediaPlayer: IZBCommonPlayer) {
    mediaPlayer.addStateObserver(innerStateObserver)
    this.mediaPlayer = mediaPlayer
    this.controller = mediaPlayer
    this.progressPlayer = mediaPlayer
  }

  final override fun release() {
    mediaPlayer?.removeStateObserver(innerStateObserver)
    this.mediaPlayer = null
    this.controller = null
    this.progressPlayer = null
  }

  final override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    mediaPlayer?.removeStateObserver(innerStateObserver)
  }

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context,
      attrs,
      defStyleAttr
  )
}
