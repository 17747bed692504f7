package com.zebra.android.ai.oral.view

import android.content.Context
import android.view.LayoutInflater

/** The room views' inflater and dp lengths. */
object ViewUtils {
    fun getLayoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)

    /** [dp] in pixels of [context]'s display. */
    fun dp2px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
