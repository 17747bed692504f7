package unnamed

import android.view.View

/** The tablet title-bar height, called on the bar as Kotlin callers do. */
fun View.updatePediaHDTitleBarHeight() = PadTitleBarUtilsKt.updatePediaHDTitleBarHeight(this)
