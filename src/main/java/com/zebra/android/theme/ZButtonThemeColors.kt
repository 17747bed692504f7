/*
 * Defines two fixed button styles through the ZButtonComposeProvider contract. The primary style
 * has white text over a two-color linear gradient with a transparent border. The secondary style
 * has main-palette text and border on a white fill, with tint-colored ripples.
 */
package com.zebra.android.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

import unnamed.ThemeColors
import unnamed.ZButtonComposeProvider
import unnamed.ZButtonComposeStyle

class ZButtonThemeColors : ZButtonComposeProvider {
    /**
     * Built once per instance, so the palette colors used here are read when this object is
     * constructed.
     */
    override val primary: ZButtonComposeStyle = ZButtonComposeStyle(
        textColor = Color.White,
        background = Brush.linearGradient(
            colors = listOf(Color(0xFF836EFF), Color(0xFFA275FC))
        ),
        borderColor = Color.Transparent,
        rippleColor = Color.White,
        strokeColor = SolidColor(ThemeColors.Palette.tintColor),
        strokeRippleColor = Color.Transparent,
        disabledBorderColor = Color.Transparent
    )

    override val secondary: ZButtonComposeStyle = ZButtonComposeStyle(
        textColor = ThemeColors.Palette.mainColor,
        background = SolidColor(Color.White),
        borderColor = ThemeColors.Palette.mainColor,
        rippleColor = ThemeColors.Palette.tintColor,
        strokeColor = SolidColor(Color.White),
        strokeRippleColor = ThemeColors.Palette.tintColor,
        disabledBorderColor = Color.Transparent
    )
}
