package com.bramenia.android.frog

import com.bramenia.android.frog.model.FrogData

/**
 * A secondary process's handle on the main process's Frog.
 */
class FrogRemoteService(private val service: IFrogService) {
    fun sendData(data: FrogData) = service.logData(data)

    fun flush() = service.flush()
}
