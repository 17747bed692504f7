/*
 * Supplies the "NativeUrl" log tag as a single LogTag enum constant.
 */
package com.vallenix.android.zebraenglish.router

import unnamed.LogTag

enum class NativeUrlTag(override val tag: String) : LogTag {
    NativeUrl(tag = "NativeUrl")
}
