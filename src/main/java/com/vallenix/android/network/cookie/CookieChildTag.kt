/*
 * Log tag enum naming the persistent cookie store as a log source.
 */
package com.vallenix.android.network.cookie

import unnamed.LogTag

enum class CookieChildTag(override val tag: String) : LogTag {
    PERSISTENT_COOKIES_STORE("PersistentCookieStore")
}
