/*
 * Supplies the "NativeUrlHelper" log tag as a single LogTag enum constant.
 */
package com.vallenix.android.zebraenglish.router

import unnamed.LogTag

enum class NativeUrlHelperTag(override val tag: String) : LogTag {
    NativeUrlHelper(tag = "NativeUrlHelper")
}
