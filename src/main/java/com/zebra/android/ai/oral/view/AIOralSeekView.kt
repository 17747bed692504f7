package com.zebra.android.ai.oral.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * Shows where a seek on the replay's strip goes, as "position / length" (mm:ss).
 */
class AIOralSeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The replay's length in milliseconds. */
    var totalTime: Long = 0

    fun seekTo(position: Long) {
        text = "${format(position)} / ${format(totalTime)}"
    }

    private fun format(ms: Long): String {
        val seconds = ms / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
