/*
 * Enumerates four item states: initializing, idle, loading and ready.
 */
package com.vallenix.android.zebraenglish.webapp.pool

enum class WebViewItemState {
    INITIALIZING,
    IDLE,
    LOADING,
    READY
}
