package com.vallenix.android.zebraenglish.activity.base

/** How an edge-to-edge page shows the system bars, and whether the status bar has dark icons. */
data class EdgeToEdgeConfig(
    val mode: DisplayMode = DisplayMode.DEFAULT,
    val lightStatusBar: Boolean = true,
) {
    companion object {
        @JvmStatic
        fun defaultConfig() = EdgeToEdgeConfig()

        @JvmStatic
        fun forDisplayMode(mode: DisplayMode) = EdgeToEdgeConfig(mode)

        @JvmStatic
        fun of(mode: DisplayMode) = EdgeToEdgeConfig(mode)

        @JvmStatic
        fun create(mode: DisplayMode) = EdgeToEdgeConfig(mode)

        /** Content behind a transparent status bar, with dark icons when lightStatusBar. */
        @JvmStatic
        fun create(lightStatusBar: Boolean) = EdgeToEdgeConfig(DisplayMode.IMMERSIVE_STATUS_BAR, lightStatusBar)

        @JvmStatic
        fun fullScreen() = EdgeToEdgeConfig(DisplayMode.FULL_SCREEN_HIDE_ALL)

        @JvmStatic
        fun normal() = defaultConfig()

        @JvmStatic
        fun portrait() = defaultConfig()

        /** Landscape pages hide the status bar, and the navigation bar too when hideNavigationBar. */
        @JvmStatic
        fun landscape(hideNavigationBar: Boolean) = EdgeToEdgeConfig(
            if (hideNavigationBar) DisplayMode.FULL_SCREEN_HIDE_ALL else DisplayMode.FULL_SCREEN_HIDE_STATUS_BAR,
        )
    }
}
