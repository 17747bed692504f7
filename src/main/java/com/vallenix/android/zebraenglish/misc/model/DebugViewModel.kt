package com.vallenix.android.zebraenglish.misc.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zebra.android.common.base.YtkActivity
import unnamed.TreeLogger

/** The debug page's state: a host read elsewhere (a scan) is posted to [liveData] for the host dialog. */
class DebugViewModel : ViewModel() {
    @JvmField
    val liveData = MutableLiveData<String>()

    companion object {
        /** The app holds no code scanner; the tap is only logged, and the host is typed instead. */
        @JvmStatic
        fun openScan(activity: YtkActivity?) {
            TreeLogger.tag("DebugViewModel").info("openScan: no scanner, activity:$activity")
        }
    }
}
