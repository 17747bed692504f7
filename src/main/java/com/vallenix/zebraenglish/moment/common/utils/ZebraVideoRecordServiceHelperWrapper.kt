/*
 * Binds and tears down the video record service using state shared through
 * VideoRecordServiceHelper: the enable flag, the bound flag and the connection listener.
 * startRecordService binds with BIND_AUTO_CREATE and stores whether binding succeeded.
 * checkIfExitStopRecordService unbinds, unregisters the helper from EventBus and kills running
 * processes whose name contains ":zebraMoment". Both methods return early when the enable flag is
 * off.
 */
package com.vallenix.zebraenglish.moment.common.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.zebraenglish.moment.common.service.VideoRecordService
import org.greenrobot.eventbus.EventBus
import unnamed.AppUtils
import unnamed.Logger
import unnamed.VideoRecordServiceConnection

@Route(path = "/videocommon/record_service_help")
class ZebraVideoRecordServiceHelperWrapper: IZebraVideoRecordServiceHelper {

    override fun init(context: Context?) {}

    override fun startRecordService() {
        val activity = AppUtils.getAppContext()

        if (!VideoRecordServiceHelper.videoRecordProcessEnable.value) {
            return
        }
        // Prevents a second bind, which would replace the stored listener that unbindService later
        // needs.
        if (VideoRecordServiceHelper.isRecordServiceBound) {
            Logger.tag("VideoRecordSH").info("service already connected")
            return
        }
        Logger.tag("VideoRecordSH").info("start connect service")
        VideoRecordServiceHelper.recordServiceListener = VideoRecordServiceConnection()

        // bindService returns false when binding cannot start, so a failed bind leaves the flag
        // false and a later call tries again.
        VideoRecordServiceHelper.isRecordServiceBound = activity.bindService(
            Intent(
                activity, VideoRecordService::class.java
            ), VideoRecordServiceHelper.recordServiceListener!!, Context.BIND_AUTO_CREATE
        )
    }

    override fun checkIfExitStopRecordService() {
        val activity = AppUtils.getAppContext()

        if (!VideoRecordServiceHelper.videoRecordProcessEnable.value) {
            return
        }
        // Makes teardown a no-op when nothing was bound, so repeated exit calls do nothing after
        // the first.
        if (!VideoRecordServiceHelper.isRecordServiceBound) {
            Logger.tag("VideoRecordSH").info("service and process is not init or already destroy")
            return
        }
        Logger.tag("VideoRecordSH").info("start destroy process and service")
        try {
            if (VideoRecordServiceHelper.recordServiceListener != null) {
                if (VideoRecordServiceHelper.isRecordServiceBound) {
                    activity.unbindService(VideoRecordServiceHelper.recordServiceListener!!)
                    VideoRecordServiceHelper.isRecordServiceBound = false
                }

                // Runs only while a listener exists, after the unbind.
                EventBus.getDefault().unregister(VideoRecordServiceHelper)

                val manager =
                    activity.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val processInfos = manager.runningAppProcesses
                for (process in processInfos) {
                    Logger.tag("VideoRecordSH")
                        .info("process pid = " + process.pid)
                    Logger.tag("VideoRecordSH")
                        .info("process name = " + process.processName)

                    // Matches by substring of the process name, so every listed process containing
                    // ":zebraMoment" is killed. The null check skips entries without a name.
                    if (process.processName != null && process.processName.contains(":zebraMoment")) { //杀死后台进程
                        android.os.Process.killProcess(process.pid)
                        Logger.tag("VideoRecordSH")
                            .info("process is killed process name = " + process.processName)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception thrown during teardown is only logged. If it occurs after the unbind,
            // the bound flag is already false, so later calls will not retry the remaining steps.
            Logger.error(e.toString())
        }
    }
}
