/*
 * Handles the reply to the episode resource request. On success it stores the resource ids and the
 * summed file size on the episode. It then reads the teacher and student avatar sizes on the
 * keynote download executor and posts a message to the activity's handler. On failure it logs,
 * reports the error and shows the download error dialog.
 */
package com.vallenix.zebra.live.conan.oral

import android.os.Message
import android.util.Log
import com.vallenix.zebra.live.common.data.Resource
import com.vallenix.zebra.live.common.data.course.Episode
import com.vallenix.zebra.live.common.util.LogUtils
import com.vallenix.zebra.live.module.keynote.download.KeynoteDownloadManager
import com.vallenix.zebra.live.monitor.LiveTracker
import com.vallenix.zebra.live.network.ApiCallback
import com.vallenix.zebra.live.network.ApiError
import retrofit2.Call
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 *
 * 网络请求回调
 */
class EpisodeDownloadCallback constructor(val episode: Episode,
                                          val activity: ConanOralLiveActivity) : ApiCallback<List<Resource>>() {
    /**
     * 网络请求获取加载资源成功
     */
    override fun onResult(call: Call<List<Resource>>, result: List<Resource>) {
        // For example, resources of sizes 100 and 250 give totalSize 350 and two ids in result
        // order; an empty result gives 0 and an empty id list.
        var totalSize = 0L;
        val resourceIds = mutableListOf<String>()
        result.forEach {
            resourceIds.add(it.resourceId)
            totalSize += it.fileSize
        }

        episode.resourceList = resourceIds
        episode.resourceSize = totalSize

        // 在下载线程池中获取头像大小
        KeynoteDownloadManager.executeOnExecutor {
            // Runs on the executor rather than the calling thread because both lookups open
            // network connections.
            loadAvatarSizes(activity)
        }
    }

    /**
     * 请求资源加载失败
     */
    override fun onError(call: Call<List<Resource>>, apiError: ApiError){
        activity.debugLog.extra("ErrorType", apiError.errorMsg).e("getEpisodeFail")
        LogUtils.e("getEpisodeFail")
        LiveTracker.onRequestFail(apiError.errorMsg)
        activity.showDownloadErrorDialog()
    }


    companion object {

        /**
         * 获取头像大小
         */
        @JvmStatic
        private fun loadAvatarSizes(activity: ConanOralLiveActivity) {
            try {
                // contentLength is the Content-Length header value, or -1 when the response gives
                // none; each connection is disconnected right after it is read.
                URL(activity.roomInterface.roomBundle.teacher.avatarUrl).openConnection().also { connection ->
                    activity.roomInterface.roomBundle.teacher.avatarSize = (connection as HttpURLConnection).contentLength
                    connection.disconnect()
                }
                URL(activity.roomInterface.roomBundle.student.avatarUrl).openConnection().also { connection ->
                    activity.roomInterface.roomBundle.student.avatarSize = (connection as HttpURLConnection).contentLength
                    connection.disconnect()
                }
            } catch (e: IOException) {
                Log.e("Fetch error", "Failed to fetch avatar size")
            } finally {
                // Runs even when a lookup throws, so a failed avatar fetch still lets the request
                // count as successful.
                LiveTracker.onRequestSuccess()
                // The message is skipped once the activity is destroyed or finishing.
                if(!activity.isDestroyed && !activity.isFinishing){
                    val message = Message()
                    message.what = 1
                    activity.handler.sendMessage(message)
                }
            }
        }
    }

}
