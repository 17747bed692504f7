/*
 * Collapsing toolbar layout that handles window insets itself. Its listener keeps insets as
 * lastInsets only when fitsSystemWindows is set, and requests a new layout whenever that value
 * changes. It then consumes the system window insets and records whether they ended up consumed.
 */
package com.google.android.material.appbar

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.core.util.ObjectsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class PediaZCollapsingToolbarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    init {
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsetsCompat ->
            onWindowInsetChanged(windowInsetsCompat) ?: windowInsetsCompat
        }
    }

    private var isConsumed: Boolean = false

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Once a previous change consumed the insets, later dispatches return them unchanged and
        // never reach the superclass or children.
        if (isConsumed)
            return insets
        return super.dispatchApplyWindowInsets(insets)
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat): WindowInsetsCompat? {
        val insetsCompat = WindowInsetsCompat(insets)
        val newInsetsCompat: WindowInsetsCompat?
        if (ViewCompat.getFitsSystemWindows(this)) {
            newInsetsCompat = insets
        } else {
            newInsetsCompat = null
        }
        if (!ObjectsCompat.equals(
                lastInsets,
                newInsetsCompat
            )
        ) {
            lastInsets = newInsetsCompat
            requestLayout()
        }
        isConsumed = insets.consumeSystemWindowInsets().isConsumed()
        // Returns a copy of the incoming insets, not the consumed result.
        return insetsCompat
    }
}
