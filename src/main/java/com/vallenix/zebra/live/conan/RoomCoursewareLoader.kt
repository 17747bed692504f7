/*
 * Asks the episodes API for the episode's resources, stores their ids and total size on the
 * episode, then downloads each one as a keynote resource. Each finished download sends message 34
 * with the percentage done. When the count reaches the list's size, or the list is empty, it logs
 * the enter-room step as done and sends the flow's PDF download flag. An API or download failure
 * shows a single retry-or-exit dialog on the UI thread, and retry starts again by fetching the
 * list.
 */
package com.vallenix.zebra.live.conan

import android.app.Activity
import android.app.AlertDialog
import com.vallenix.zebra.live.LiveAndroid
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.common.data.Resource
import com.vallenix.zebra.live.common.data.course.Episode
import com.vallenix.zebra.live.module.enterroomflow.EnterRoomFlowPresenter
import com.vallenix.zebra.live.module.keynote.download.KeynoteDownloadManager
import com.vallenix.zebra.live.module.keynote.download.task.DownloadResource
import com.vallenix.zebra.live.module.keynote.download.task.KeynoteResource
import com.vallenix.zebra.live.network.ApiCallback
import com.vallenix.zebra.live.network.ApiError
import com.vallenix.zebra.live.network.api.EpisodesApi
import com.vallenix.zebra.live.room.EnterRoomStep
import com.vallenix.zebra.live.room.RoomMessageHandler
import retrofit2.Call
import java.util.concurrent.atomic.AtomicInteger

/**
 * Fetches an episode's courseware list and downloads it, reporting progress to the room's
 * enter-room flow; when all is on disk the flow's courseware condition is met. A failure asks
 * whether to try again or to leave the room.
 */
class RoomCoursewareLoader(
    private val activity: Activity,
    private val episode: Episode,
    private val messageHandler: RoomMessageHandler,
    private val onExit: () -> Unit
) {
    private var errorDialog: AlertDialog? = null

    fun start() {
        EpisodesApi().getEpisodeResources(episode.id).enqueue(object : ApiCallback<List<Resource>>() {
            override fun onResult(call: Call<List<Resource>>, result: List<Resource>) {
                episode.resourceList = result.map { it.resourceId }
                // The total is the sum of the Long sizes; for example, sizes 100 and 250 give 350.
                episode.resourceSize = result.sumOf { it.fileSize }
                download()
            }

            override fun onError(call: Call<List<Resource>>, apiError: ApiError) = this@RoomCoursewareLoader.onFailure()
        })
    }

    private fun download() {
        val resources: List<DownloadResource> = episode.resourceList.orEmpty().map { KeynoteResource(it) }
        // The step is logged as not done before downloading; onDownloaded logs it as done.
        messageHandler.sendLogEnterRoomStatusMessage(EnterRoomStep.ENTER_ROOM, false)
        // With no resources no download callback would ever come, so the flow is told at once.
        if (resources.isEmpty()) return onDownloaded()
        // The counter is atomic so counts stay right if callbacks arrive on different threads.
        // Each download call gets a fresh counter.
        val done = AtomicInteger()
        KeynoteDownloadManager.download(episode, resources, object : KeynoteDownloadManager.KeynoteDownloadListener {
            override fun onSuccess(episodeId: Int, resource: DownloadResource, target: String, fileAlreadyExists: Boolean) {
                val count = done.incrementAndGet()
                // The percentage uses integer division: with 3 resources, counts 1, 2 and 3 give
                // 33, 66 and 100. It goes in arg1, with arg2 0 and obj 0.0.
                messageHandler.sendMessage(messageHandler.obtainMessage(34, count * 100 / resources.size, 0, 0.0))
                // A file that already exists counts like a fresh download. Only the callback whose
                // count equals the list size finishes.
                if (count == resources.size) onDownloaded()
            }

            override fun onFailure(episodeId: Int, resource: DownloadResource, url: String, target: String, errorType: LiveAndroid.ErrorType) =
                this@RoomCoursewareLoader.onFailure()
        })
    }

    private fun onFailure() = activity.runOnUiThread {
        // A failure while the dialog is showing is ignored, so several failing resources raise one
        // dialog; a finishing activity gets none.
        if (activity.isFinishing || errorDialog?.isShowing == true) return@runOnUiThread
        errorDialog = AlertDialog.Builder(activity)
            .setMessage(R.string.conanlive_download_error)
            .setCancelable(false)
            .setPositiveButton(R.string.conanlive_retry) { dialog, _ ->
                dialog.dismiss()
                // Retry refetches the resource list and restarts every download.
                start()
            }
            .setNegativeButton(R.string.conanlive_exit) { _, _ -> onExit() }
            .show()
    }

    private fun onDownloaded() {
        messageHandler.sendLogEnterRoomStatusMessage(EnterRoomStep.ENTER_ROOM, true)
        messageHandler.sendEnterRoomMessage(EnterRoomFlowPresenter.FLAG_PDF_DOWNLOAD)
    }
}
