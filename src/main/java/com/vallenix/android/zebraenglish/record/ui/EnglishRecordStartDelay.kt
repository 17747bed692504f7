/*
 * Suspends the calling coroutine for 300 ms without blocking its thread.
 */
package com.vallenix.android.zebraenglish.record.ui

import kotlinx.coroutines.delay

suspend fun englishRecordStartDelay() {
    delay(300)
}
