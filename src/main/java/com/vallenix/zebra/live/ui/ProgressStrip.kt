package com.vallenix.zebra.live.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The replay's progress strip; the replay progress view lays it out between the current and the
 * total time.
 */
class ProgressStrip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
