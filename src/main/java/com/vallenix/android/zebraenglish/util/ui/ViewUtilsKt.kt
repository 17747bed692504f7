package com.vallenix.android.zebraenglish.util.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import kotlin.LazyThreadSafetyMode
import unnamed.dpf

fun View.clipToRoundedOutline(
    radius: Int
) {
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setRoundRect(0, 0, width, height, radius.dpf)
        }
    }
}

/**
 * create view lazily. Maybe throws exception if view by [id] not found
 */
fun <T : View> View.viewById(
    @IdRes id: Int
): Lazy<T> {
    // The lookup runs on first access, not at declaration. NONE mode has no locking, so use it
    // from one thread only.
    return lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(id) as T }
}

/**
 * create view lazily. Returns null if the fragment has no view or view by [id] not found
 */
fun <T : View> Fragment.fragmentViewById(
    @IdRes id: Int
): Lazy<T?> {
    // A null from before the fragment view exists stays cached for good.
    return lazy(LazyThreadSafetyMode.NONE) { view?.findViewById(id) }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** Clips the view to a rounded outline of the given radius (in dp); the outline shapes the drawn content too. */
fun setRoundCorners(radius: Int, view: View) {
    view.clipToOutline = true
    view.outlineProvider = RoundOutlineProvider(view, radius)
}
