/*
 * Log tag enum whose single entry marks cookie-related log output.
 */
package com.vallenix.android.network.cookie

import unnamed.LogTag

enum class CookieBizTag(override val tag: String) : LogTag {
    Cookie("Cookie"),
}
