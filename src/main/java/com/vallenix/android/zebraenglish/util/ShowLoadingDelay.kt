/*
 * Suspends the caller for 500 milliseconds without blocking its thread.
 */
package com.vallenix.android.zebraenglish.util

import kotlinx.coroutines.delay

internal suspend fun showLoadingDelay() {
    delay(500)
}
