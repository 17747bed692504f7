/*
 * Supplies the UI library's common dialog style, fixed at construction, and the themes of its
 * common views, which each property reads anew from the router-found IZebraUiTheme.
 */
package com.zebra.android.lib.zebraUi

import androidx.annotation.StyleRes
import com.vallenix.android.zebraenglish.R
import com.zebra.android.lib.zebraUi.theme.IZebraUiTheme
import unnamed.EmptyFullScreenViewThemeProvider
import unnamed.RouterServiceLocator
import unnamed.ZButtonThemeProvider

/**
 * The app's UI theme: the style that its common dialogs take, and the looks of the common views
 * from the app's theme provider (/IZebraUiTheme/IZebraUiTheme).
 */
class ThemeManager private constructor() {

    class DialogTheme(@StyleRes private val styleRes: Int) {
        @StyleRes
        fun getStyleRes(): Int = styleRes
    }

    private val dialogTheme = DialogTheme(R.style.YtkFDialog_Theme_Dialog)

    fun getDialogTheme(): DialogTheme = dialogTheme

    val emptyFullScreenViewTheme: EmptyFullScreenViewThemeProvider
        get() = currentTheme().emptyFullScreenViewTheme

    val zButtonTheme: ZButtonThemeProvider
        get() = currentTheme().zButtonTheme

    companion object {
        const val PATH = "/IZebraUiTheme/IZebraUiTheme"

        /**
         * Looked up on the first currentTheme call, not when the class loads; a missing provider
         * throws IllegalStateException then.
         */
        private val theme = lazy {
            (RouterServiceLocator.findService<IZebraUiTheme>(PATH)
                ?: throw IllegalStateException("path:$PATH has no theme")).also { RouterServiceLocator.onServiceFound(it, PATH) }
        }

        @JvmStatic
        fun currentTheme(): IZebraUiTheme = theme.value

        /**
         * Created when the companion loads; it holds no theme, so creating it needs no router
         * lookup.
         */
        private val instance = ThemeManager()

        @JvmStatic
        fun getInstance(): ThemeManager = instance
    }
}
