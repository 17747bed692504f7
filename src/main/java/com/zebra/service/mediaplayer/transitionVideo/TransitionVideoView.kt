/*
 * Video view for transition clips, built on CommonVideoView. After the base class collects its
 * views, a TextureView surface is made non-opaque so content behind it can show through, and
 * aspect-ratio updates are ignored.
 */
package com.zebra.service.mediaplayer.transitionVideo

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import com.vallenix.android.zenglish.mediaplayer.commonvideoview.CommonVideoView
import com.vallenix.android.zenglish.mediaplayer.view.ViewType
import unnamed.PlayerView

class TransitionVideoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonVideoView(context, attributeSet, defStyleAttr) {

    override fun collectViews(viewMap: LinkedHashMap<ViewType, PlayerView>) {
        super.collectViews(viewMap)
        // Only a TextureView gets the opacity change; other view types are left as they are.
        if (videoView is TextureView) {
            (videoView as TextureView).isOpaque = false
        }
    }

    /**
     * Left empty, so reported video dimensions never reach the base class handling.
     */
    override fun setVideoAspectRatio(width: Int, height: Int, pixelWidthHeightRatio: Float) {

    }
}
