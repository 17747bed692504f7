package com.zebra.android.lib.zebraUi

import androidx.annotation.StyleRes
import com.vallenix.android.zebraenglish.R

/**
 * The app's UI theme: the style that its common dialogs take.
 */
class ThemeManager private constructor() {

    class DialogTheme(@StyleRes private val styleRes: Int) {
        @StyleRes
        fun getStyleRes(): Int = styleRes
    }

    private val dialogTheme = DialogTheme(R.style.YtkFDialog_Theme_Dialog)

    fun getDialogTheme(): DialogTheme = dialogTheme

    companion object {
        private val instance = ThemeManager()

        @JvmStatic
        fun getInstance(): ThemeManager = instance
    }
}
