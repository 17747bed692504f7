package com.vallenix.zebra.live.module.keynote.load

import android.graphics.Bitmap

/**
 * Gets a page image once it is decoded, or null when it could not be.
 */
fun interface LoadCallback {
    fun onLoaded(bitmap: Bitmap?)
}
