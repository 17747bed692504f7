package com.vallenix.android.zenglish.mediaplayer.view

import android.content.Context
import com.vallenix.android.zenglish.R

/**
 * The loading ring shown over a video while it buffers, e.g. after a quality switch.
 */
class QualitySwitchLoadingView(context: Context) : BaseLoadingView(context) {
    override val layoutId: Int
        get() = R.layout.layout_loading_green_progress
}
