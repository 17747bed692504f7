package com.vallenix.android.zebraenglish.activity.base

/** How a page shows the system bars. */
enum class DisplayMode {
    /** Both bars shown; content below the status bar. */
    DEFAULT,

    /** Both bars hidden. */
    FULL_SCREEN_HIDE_ALL,

    /** Status bar hidden, navigation bar shown. */
    FULL_SCREEN_HIDE_STATUS_BAR,

    /** Both bars shown; content drawn behind a transparent status bar. */
    IMMERSIVE_STATUS_BAR,
}
