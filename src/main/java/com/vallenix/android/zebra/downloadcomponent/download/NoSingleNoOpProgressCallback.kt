/*
 * A NoSingle progress callback whose invoke ignores both arguments.
 */
package com.vallenix.android.zebra.downloadcomponent.download

/**
 * NoSingle 专用的空的 progress callback
 */
internal object NoSingleNoOpProgressCallback : (Float, String) -> Unit {
    override fun invoke(p1: Float, p2: String) {}
}
