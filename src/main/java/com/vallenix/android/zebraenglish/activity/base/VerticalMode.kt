package com.vallenix.android.zebraenglish.activity.base

/** Which vertical insets a view takes: the top, the bottom, or both. */
enum class VerticalMode { TOP, BOTTOM, BOTH }
