/*
 * Supplies one log tag value, ZCoinsInternal, through the LogTag interface.
 */
package com.vallenix.android.zebraenglish.util

import unnamed.LogTag

enum class CoinsTag(override val tag: String) : LogTag {
    ZCoinsInternal("ZCoinsInternal")
}
