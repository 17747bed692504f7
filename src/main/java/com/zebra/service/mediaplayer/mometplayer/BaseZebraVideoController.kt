/*
 * Abstract controller on top of the dueeeke BaseVideoController, whose subclasses must accept a
 * playback URL.
 */
package com.zebra.service.mediaplayer.mometplayer

import android.content.Context
import android.util.AttributeSet
import com.dueeeke.videoplayer.controller.BaseVideoController

abstract class BaseZebraVideoController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseVideoController(context, attrs, defStyleAttr) {

    /**
     * Nullable, so each subclass decides what a missing URL means.
     */
    abstract fun setPlayerUrl(url: String?)
}
