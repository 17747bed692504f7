package com.vallenix.android.zebraenglish.compose.ui.theme

import com.alibaba.android.arouter.launcher.ARouter
import com.zebra.android.theme.ZebraComposeTheme

/** The app's Compose theme: the one the router registers, else the app's own. */
object ComposeThemeManager {

    private val theme: ZComposeTheme by lazy {
        runCatching { ARouter.getInstance().navigation(ZComposeTheme::class.java) }.getOrNull() ?: ZebraComposeTheme()
    }

    @JvmStatic
    fun getCurrentTheme(): ZComposeTheme = theme

    fun current(): ZComposeTheme = theme
}
