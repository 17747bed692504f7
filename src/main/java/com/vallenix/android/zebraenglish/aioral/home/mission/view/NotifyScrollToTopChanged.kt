/*
 * Passes the scroll-to-top flag straight to the callback, with no suspension inside.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

internal suspend fun notifyScrollToTopChanged(onScrollToTopChanged: (Boolean) -> Unit, value: Boolean) {
    onScrollToTopChanged(value)
}
