package com.vallenix.zebra.live.common.helper

import android.view.View

object ViewHelper {
    /**
     * Sets one click listener on the children of root with these ids; missing ones are skipped.
     */
    @JvmStatic
    fun setChildOnClickListener(root: View?, ids: IntArray, listener: View.OnClickListener) {
        ids.forEach { root?.findViewById<View>(it)?.setOnClickListener(listener) }
    }
}
