/*
 * Each property gives one common view's look; ThemeManager passes on only the empty full-screen
 * view and button themes, and the rest are reached through ThemeManager.currentTheme().
 */
package com.zebra.android.lib.zebraUi.theme

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.DialogThemeProvider
import unnamed.EmptyFullScreenViewThemeProvider
import unnamed.LoadingViewThemeProvider
import unnamed.ShadowThemeProvider
import unnamed.TitleBarThemeProvider
import unnamed.VerifyParentDialogThemeProvider
import unnamed.ZButtonThemeProvider

/** The look of the UI library's common views, found through the router (/IZebraUiTheme/IZebraUiTheme). */
interface IZebraUiTheme : IProvider {
    val emptyFullScreenViewTheme: EmptyFullScreenViewThemeProvider
    val loadingViewTheme: LoadingViewThemeProvider
    val zButtonTheme: ZButtonThemeProvider
    val shadowTheme: ShadowThemeProvider
    val titleBarTheme: TitleBarThemeProvider
    val dialogTheme: DialogThemeProvider
    val verifyParentDialogTheme: VerifyParentDialogThemeProvider
}
