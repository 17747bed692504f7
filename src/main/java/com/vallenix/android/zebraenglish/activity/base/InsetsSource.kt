package com.vallenix.android.zebraenglish.activity.base

/** Who asked for system-bar insets to be applied: the page's lifecycle or the page's own code. */
enum class InsetsSource { LIFECYCLE, CODE }
