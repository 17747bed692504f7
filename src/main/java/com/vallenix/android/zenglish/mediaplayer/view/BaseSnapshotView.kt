/*
 * An image view of the Snapshot type that ignores setup and clears its drawable on release, so any
 * image set on it lasts only until the player views are released.
 */
package com.vallenix.android.zenglish.mediaplayer.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer
import unnamed.PlayerView

class BaseSnapshotView : AppCompatImageView, PlayerView {
  override fun getViewType(): ViewType = ViewType.Snapshot

  override fun setup(mediaPlayer: IZBCommonPlayer) {
  }

  final override fun release() {
    setImageDrawable(null)
  }

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context,
      attrs,
      defStyleAttr
  )
}
