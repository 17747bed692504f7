/*
 * Registers the Compose theme with ARouter under a fixed path and exposes one button, one shadow
 * and one title-bar style provider, each created with the theme instance. Large-screen detection
 * is passed straight to DeviceUtils.
 */
package com.zebra.android.theme

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.compose.ui.theme.ZComposeTheme
import com.zebra.android.common.util.DeviceUtils

import unnamed.ShadowComposeProvider
import unnamed.ShadowStyle
import unnamed.TitleBarComposeProvider
import unnamed.TitleBarComposeStyle
import unnamed.ZButtonComposeProvider

@Route(path = "/ZComposeTheme/ZComposeTheme")
class ZebraComposeTheme : ZComposeTheme {
    override val zButtonComposeTheme: ZButtonComposeProvider = ZButtonThemeColors()
    override val shadowComposeTheme: ShadowComposeProvider = ShadowStyle()
    override val titleBarComposeTheme: TitleBarComposeProvider = TitleBarComposeStyle()

    /**
     * Nothing to set up, because the providers already exist from field initialization; the
     * context, even when null, is ignored.
     */
    override fun init(context: Context?) {
    }

    override fun isLargeScreen(): Boolean = DeviceUtils.isLargeScreen()
}
