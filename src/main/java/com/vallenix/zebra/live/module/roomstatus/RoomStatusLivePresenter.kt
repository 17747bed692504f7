/*
 * Shows widget toast messages to the student during a live class. Only user data of type 11000
 * that is a toast widget event with event type 1 is handled. The event is parsed into ToastData,
 * and the toast is skipped when the current student's id is in its ignored list. Otherwise the
 * message is shown through the room message handler.
 */
package com.vallenix.zebra.live.module.roomstatus

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.widget.ToastData
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetKeyUtils
import com.vallenix.zebra.live.engine.interfaces.IRoomInfo
import unnamed.ToastUtils

class RoomStatusLivePresenter<TRoomInfo : IRoomInfo> : RoomStatusPresenter<TRoomInfo>() {
    override fun onUserData(userData: IUserData?) {
        if (userData == null || userData.type != 11000) {
            return
        }
        val event = userData as WidgetEvent
        if (WidgetKeyUtils.isWidgetToast(event.widgetKey) && event.widgetEventType == 1) {
            // A parse failure or any other exception here is printed and the toast is dropped.
            try {
                val toastData = ToastData.parse(event)
                val ignoredUserIds = toastData.ignoredUserIds
                if (ignoredUserIds != null) {
                    for (ignoredUserId in ignoredUserIds) {
                        // One matching id is enough to suppress the toast; a null list shows it to
                        // everyone.
                        if (ignoredUserId == roomBundle.student.id) {
                            return
                        }
                    }
                }
                roomInterface.roomMessageHandler.post(Runnable { ToastUtils.show(toastData.msg) })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private val RANDOM_MIC = 1
    }
}
