/*
 * Base for loading views that show themselves only while the player set up with them reports
 * BUFFERING, and stay gone otherwise. setup registers the state observer, and release or detaching
 * removes it. Touches are never intercepted, so children still receive them.
 */
package com.vallenix.android.zenglish.mediaplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer
import com.zebra.service.mediaplayer.core.state.State
import unnamed.DownloadMethodMarker
import unnamed.PlayerView

abstract class BaseLoadingView : FrameLayout, PlayerView {
  var mediaPlayer: IZBCommonPlayer? = null

  // Visible only while buffering
  open val innerStateObserver: Observer<State>? = Observer<State> {
    visibility = if (it == State.BUFFERING) {
      View.VISIBLE
    } else {
      View.GONE
    }
  }

  override fun getViewType(): ViewType = ViewType.Loading

  /**
   * Each constructor reads this while the base class is being built, before subclass property
   * initializers run, so an override should return its id from a getter or a constant; 0 skips
   * inflation.
   */
  @DownloadMethodMarker
  abstract val layoutId: Int

  override fun setup(mediaPlayer: IZBCommonPlayer) {
    innerStateObserver?.also {
      mediaPlayer.addStateObserver(it)
    }
    this.mediaPlayer = mediaPlayer
  }

  final override fun release() {
    mediaPlayer?.removeStateObserver(innerStateObserver)
    this.mediaPlayer = null
  }

  final override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    mediaPlayer?.removeStateObserver(innerStateObserver)
  }

  final override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
    return false
  }

  constructor(context: Context) : super(context) {
    if (layoutId != 0) {
      LayoutInflater.from(context).inflate(layoutId, this)
    }
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    if (layoutId != 0) {
      LayoutInflater.from(context).inflate(layoutId, this)
    }
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context,
      attrs,
      defStyleAttr
  ) {
    if (layoutId != 0) {
      LayoutInflater.from(context).inflate(layoutId, this)
    }
  }
}
