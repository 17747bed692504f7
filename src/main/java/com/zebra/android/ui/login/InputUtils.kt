/*
 * Shows and hides the soft keyboard for a view through the system InputMethodManager; if that
 * service can't be had as one, both calls do nothing.
 */
package com.zebra.android.ui.login

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The soft keyboard of the login inputs. */
object InputUtils {
    @JvmStatic
    fun showKeyboard(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * A null context is allowed and then nothing happens; hiding goes by the view's window token,
     * not the view itself.
     */
    @JvmStatic
    fun hideKeyboard(context: Context?, view: View) {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
