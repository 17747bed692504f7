/*
 * A singleton that builds a new VideoView for each context it gets, returned as a TextureView.
 */
package com.zebra.android.ai.oral.activity

import android.content.Context
import android.view.TextureView
import com.vallenix.engine.render.view.VideoView

object StudentVideoViewFactory : (Context) -> TextureView {
    override fun invoke(context: Context): TextureView {
        return VideoView(context)
    }
}
