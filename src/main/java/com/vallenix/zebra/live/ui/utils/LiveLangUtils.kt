package com.vallenix.zebra.live.ui.utils

import com.zebra.curry.resources.LangUtils

/**
 * The live rooms' texts, in the app's language.
 */
object LiveLangUtils {
    @JvmStatic
    fun getString(resId: Int): String = LangUtils.getString(resId)
}
