package com.zebra.android.ui.util

/** Where a ZButton's icon stands beside its text. */
enum class IconPosition {
    ICON_LEFT, ICON_RIGHT
}
