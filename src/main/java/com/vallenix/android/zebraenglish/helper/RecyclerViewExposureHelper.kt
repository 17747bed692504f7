/*
 * Holds one suspending method that waits 500 milliseconds and then throws.
 */
package com.vallenix.android.zebraenglish.helper

import kotlinx.coroutines.delay

class RecyclerViewExposureHelper {

    suspend fun invokeExposureCheckIfIdleState() {
        delay(500)
        throw NullPointerException()
    }
}
