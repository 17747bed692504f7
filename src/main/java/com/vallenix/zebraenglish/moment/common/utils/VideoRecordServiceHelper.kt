/*
 * Holds the bound record service and its connection state in shared mutable fields, and stops
 * recording when a VideoRecordFinishEvent arrives.
 */
package com.vallenix.zebraenglish.moment.common.utils

import android.os.RemoteException
import com.vallenix.zebraenglish.moment.common.data.VideoRecordFinishEvent
import org.greenrobot.eventbus.Subscribe
import unnamed.MomentAidlInterface
import unnamed.VideoRecordServiceConnection

object VideoRecordServiceHelper {

    @JvmField
    var recordService: MomentAidlInterface? = null
    var recordServiceListener: VideoRecordServiceConnection? = null
    @JvmField
    var isRecordServiceBound = false
    private val videoRecordProcessEnable by lazy {
        "even"
    }

    /**
     * EventBus delivers this event only while the object is registered. A null recordService makes
     * the call a no-op, and a RemoteException from stopRecord propagates to the caller.
     */
    @Subscribe
    @Throws(RemoteException::class)
    fun onEvent(event: VideoRecordFinishEvent) {
        recordService?.stopRecord()
    }
}
