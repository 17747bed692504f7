/*
 * Registers the View-based UI theme with ARouter so it can be resolved by route path rather than
 * by class. It creates seven style providers once per theme instance: empty screen, loading,
 * button, shadow, title bar, dialog and parent-verification dialog. Its init does nothing.
 */
package com.zebra.android.theme

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.zebra.android.lib.zebraUi.theme.IZebraUiTheme

import unnamed.DialogStyle
import unnamed.DialogThemeProvider
import unnamed.EmptyFullScreenViewStyle
import unnamed.EmptyFullScreenViewThemeProvider
import unnamed.LoadingViewStyle
import unnamed.LoadingViewThemeProvider
import unnamed.ShadowThemeProvider
import unnamed.ShadowViewStyle
import unnamed.TitleBarStyle
import unnamed.TitleBarThemeProvider
import unnamed.VerifyParentDialogThemeProvider
import unnamed.VerifyParentDialogStyle
import unnamed.ZButtonThemeProvider
import unnamed.ZButtonViewStyle

/**
 * Route-based lookup depends on this exact path string; renaming it means a lookup by the old path
 * no longer finds this class.
 */
@Route(path = "/IZebraUiTheme/IZebraUiTheme")
class ZebraUiTheme : IZebraUiTheme {
    override val emptyFullScreenViewTheme: EmptyFullScreenViewThemeProvider = EmptyFullScreenViewStyle()
    override val loadingViewTheme: LoadingViewThemeProvider = LoadingViewStyle()
    override val zButtonTheme: ZButtonThemeProvider = ZButtonViewStyle()
    override val shadowTheme: ShadowThemeProvider = ShadowViewStyle()
    override val titleBarTheme: TitleBarThemeProvider = TitleBarStyle()
    override val dialogTheme: DialogThemeProvider = DialogStyle()
    override val verifyParentDialogTheme: VerifyParentDialogThemeProvider = VerifyParentDialogStyle()

    /**
     * No setup is needed, since every provider is built in the field initializers before init can
     * run.
     */
    override fun init(context: Context?) {
    }
}
