/*
 * Declares the theme contract: a provider each for buttons, shadows and the title bar, plus a
 * large-screen check. ComposeThemeManager falls back to ZebraComposeTheme when nothing is
 * registered.
 */
package com.vallenix.android.zebraenglish.compose.ui.theme

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.ShadowComposeProvider
import unnamed.TitleBarComposeProvider
import unnamed.ZButtonComposeProvider

/** The app's Compose theme, found through the router (/ZComposeTheme/ZComposeTheme). */
interface ZComposeTheme : IProvider {
    val zButtonComposeTheme: ZButtonComposeProvider
    val shadowComposeTheme: ShadowComposeProvider
    val titleBarComposeTheme: TitleBarComposeProvider

    fun isLargeScreen(): Boolean
}
