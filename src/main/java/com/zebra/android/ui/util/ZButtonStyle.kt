package com.zebra.android.ui.util

/** The looks a ZButton takes through ZButtonStyles.applyStyle. */
enum class ZButtonStyle {
    MAIN, SECOND, INACTIVE, WARN, TEXT, GREEN_TEXT, BLUE_TEXT, GRAY_TEXT, WRAP,
    SMALL_WRAP, MIDDLE_WRAP, LARGE_WRAP, MAIN_ICON, MAIN_LOADING
}
