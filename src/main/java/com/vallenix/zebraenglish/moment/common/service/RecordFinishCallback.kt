/*
 * Relays the AIDL record-finish callback to the app by posting a new VideoRecordFinishEvent on the
 * default EventBus each time it fires.
 */
package com.vallenix.zebraenglish.moment.common.service

import com.vallenix.zebraenglish.moment.common.data.VideoRecordFinishEvent
import org.greenrobot.eventbus.EventBus
import unnamed.MomentAidlInterface

class RecordFinishCallback : MomentAidlInterface.MomentAidlStub(){

    override fun onRecordFinish() {
        EventBus.getDefault().post(VideoRecordFinishEvent())
    }
}
