/*
 * Builds the oral live room. Unlike the large rooms, it fetches the courseware itself.
 * setupModules asks EpisodesApi for the episode's resources, and message 1 on the main-thread
 * handler calls startDownload. startDownload downloads keynote and avatar files through
 * KeynoteDownloadManager and reports progress as files finish. Once every file is in, it sends
 * PDF_DOWNLOAD to the enter-room flow. The engine starts in parallel with a stored ticket, and its
 * onConnected sends ENGINE_CONNECTED. Any failed file brings up a single retry dialog, whose retry
 * runs startDownload again from the start.
 */
package com.vallenix.zebra.live.conan.oral

import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.vallenix.zebra.live.LiveAndroid
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.common.data.course.Episode
import com.vallenix.zebra.live.conan.oral.event.FinishReason
import com.vallenix.zebra.live.engine.LiveControlCallbackAdapter
import com.vallenix.zebra.live.engine.Ticket
import com.vallenix.zebra.live.frog.FrogLoggerFactory
import com.vallenix.zebra.live.module.config.ConfigContract
import com.vallenix.zebra.live.module.container.LiveContainer
import com.vallenix.zebra.live.module.enterroomflow.EnterRoomFlowPresenter
import com.vallenix.zebra.live.module.keynote.download.KeynoteDownloadManager
import com.vallenix.zebra.live.module.keynote.download.task.AvatarResource
import com.vallenix.zebra.live.module.keynote.download.task.DownloadResource
import com.vallenix.zebra.live.module.keynote.download.task.KeynoteResource
import com.vallenix.zebra.live.module.oral.studentvideo.StudentVideoView
import com.vallenix.zebra.live.module.page.PageContract
import com.vallenix.zebra.live.module.stroke.StrokeModuleView
import com.vallenix.zebra.live.module.oral.pronunciation.PronunciationModuleView
import com.vallenix.zebra.live.module.oral.sticker.StickerModuleView
import com.vallenix.zebra.live.module.oral.presentation.oldpresentation.OldPresentationModuleView
import com.vallenix.zebra.live.module.roomstatus.RoomStatusModuleView
import com.vallenix.zebra.live.monitor.LiveTracker
import com.vallenix.zebra.live.network.api.ApiSchema
import com.vallenix.zebra.live.network.api.EpisodesApi
import com.vallenix.zebra.live.room.EnterRoomStep
import com.vallenix.zebra.live.room.RoomMessageHandler
import com.vallenix.zebra.live.room.annotation.EngineRoomModuleProcessor
import com.vallenix.zebra.live.ui.RoundCornerLayout
import java.util.concurrent.atomic.AtomicInteger

/**
 * The oral (one teacher, one student) live room: downloads the class's courseware while joining
 * the room's live engine, then shows the teacher's and the student's videos, the courseware and
 * what the teacher does on it.
 */
class ConanOralLiveActivity : ConanBaseOralActivity() {

    /**
     * Kept private and handed out through getModuleHolder, typed as the live holder.
     */
    private val moduleHolder = ConanOralLiveModuleHolder()

    /** The room's engine ticket, kept for the error dialog's retry. */
    private var ticket: Ticket? = null

    /**
     * The return type is narrowed to the live holder, so callers can reach its live-only
     * presenters.
     */
    override fun getModuleHolder(): ConanOralLiveModuleHolder = moduleHolder

    override val clogTag: String
        get() = "oralLive"

    override var videoModuleView: ConanOralLiveTeacherVideoModule? = null

    override var studentVideoModuleView: StudentVideoView? = null

    /**
     * Message 1: the courseware list and avatar sizes are in, so the download starts.
     */
    val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 1) startDownload()
        // Returns true for every message, whether or not it was message 1, so each one counts as
        // handled.
        true
    }

    /**
     * Kept so showDownloadErrorDialog can tell whether a dialog is already showing.
     */
    private var downloadErrorDialog: AlertDialog? = null

    override fun getLayoutResId(): Int = R.layout.conanlive_conan_activity_oral_live

    /**
     * The logger is set before the base create because setupModules dereferences it with !!.
     */
    override fun onCustomCreate() {
        EngineRoomModuleProcessor.process(this)
        episodeId = getRoomBundle().episodeId
        logger = FrogLoggerFactory.getFrogLogger(clogTag)
        super.onCustomCreate()
    }

    override fun setupModules() {
        super.setupModules()
        // Without an episode nothing below runs: no engine start, no resource request, and ticket
        // stays null.
        val episode = getRoomBundle().episode ?: return
        // One container supplies the teacher, student and native views. The pronunciation and
        // presentation views both go into its native container.
        val container = LiveContainer(findViewById<View>(R.id.live_container))
        // The teacher view is cast to RoundCornerLayout, and the cast throws for any other type.
        // The presenter is initialised and attached inside also, so the field and the presenter
        // hold the same view.
        videoModuleView = ConanOralLiveTeacherVideoModule(this, container.getTeacherView() as RoundCornerLayout, logger, 0).also {
            moduleHolder.teacherVideoPresenter.init()
            moduleHolder.teacherVideoPresenter.attach(it)
        }
        studentVideoModuleView = StudentVideoView(container.getStudentView(), container.getStudentRef(), null).also {
            moduleHolder.studentVideoPresenter.init()
            moduleHolder.studentVideoPresenter.attach(it)
        }
        moduleHolder.keynotePresenter.init(logger!!)
        moduleHolder.keynotePresenter.attach(initKeynoteModuleView())
        moduleHolder.pagePresenter.init()
        moduleHolder.pagePresenter.attach(object : PageContract.IView {})
        moduleHolder.strokePresenter.attach(StrokeModuleView(findViewById(R.id.live_stroke_pad), findViewById(R.id.live_textbox_stroke_pad)))
        moduleHolder.pronunciationPresenter.attach(PronunciationModuleView(container.getNativeContainer()))
        moduleHolder.stickerPresenter.attach(StickerModuleView(findViewById(R.id.live_sticker_layout), findViewById(R.id.live_sticker_layout_large), this))
        // The presentation presenter reads the switchers from the two video presenters set up just
        // above. Each setter returns the presenter, which is why the calls chain.
        moduleHolder.presentationPresenter
            .setTeacherVideoControl(moduleHolder.teacherVideoPresenter.teacherVideoViewSwitcher)
            .setStudentVideoControl(moduleHolder.studentVideoPresenter.videoSwitcher)
        moduleHolder.presentationPresenter.attach(OldPresentationModuleView(container.getNativeContainer(), this))
        moduleHolder.roomStatusPresenter.init()
        // The third argument is true here, while the large rooms pass false.
        moduleHolder.roomStatusPresenter.attach(
            RoomStatusModuleView(findViewById<RoundCornerLayout>(R.id.live_room_status_zone), object : RoomStatusModuleView.RoomStatusModuleViewDelegate {
                override fun endClass() = this@ConanOralLiveActivity.endClass()
            }, true)
        )
        // onDownloaded reports PDF_DOWNLOAD and onConnected reports ENGINE_CONNECTED. This class
        // sends no CONFIG_READY.
        moduleHolder.enterRoomFlowPresenter.setConditions(
            EnterRoomFlowPresenter.FLAG_PDF_DOWNLOAD or EnterRoomFlowPresenter.FLAG_ENGINE_CONNECTED or EnterRoomFlowPresenter.FLAG_CONFIG_READY
        )
        moduleHolder.configPresenter.attach(object : ConfigContract.IView {})
        // Registered before the engine starts below, so these callbacks are already in place for
        // its first connect.
        moduleHolder.liveEngineManager.addCallback(object : LiveControlCallbackAdapter() {
            override fun onConnected() {
                roomInterface.roomMessageHandler.sendEnterRoomMessage(EnterRoomFlowPresenter.FLAG_ENGINE_CONNECTED)
                // A retry's progress dialog goes, with the word that it worked after a reconnect.
                runOnUiThread { dismissProgressDialogWinSuccess() }
            }

            override fun onError(errorCode: Int, reason: Int) {
                runOnUiThread { showError(errorCode, reason) }
            }
        })
        // Room id widened to Long, the student's id and the service host. Stored so reconnect can
        // reuse them.
        ticket = Ticket(episode.liveRoomId.toLong(), getRoomBundle().student.id, ApiSchema.getServiceHost())
        moduleHolder.liveEngineManager.start(ticket!!)
        // The request is queued asynchronously with enqueue and handled by
        // EpisodeDownloadCallback, which is given the episode and this activity.
        EpisodesApi().getEpisodeResources(episode.id).enqueue(EpisodeDownloadCallback(episode, this))
    }

    /**
     * Builds one KeynoteResource per entry of the episode's resource list (none if that list is
     * null) and one AvatarResource per non-null avatar URL. For example, two courseware files and
     * both avatars give four resources.
     */
    private fun startDownload() {
        val episode: Episode = getRoomBundle().episode ?: return
        val resources = mutableListOf<DownloadResource>()
        episode.resourceList?.forEach { resources.add(KeynoteResource(it)) }
        listOfNotNull(getRoomBundle().teacher.avatarUrl, getRoomBundle().student.avatarUrl).forEach { resources.add(AvatarResource(it)) }
        val messageHandler = roomInterface.roomMessageHandler
        // Logs ENTER_ROOM as not done before any file is fetched; onDownloaded logs it as done.
        messageHandler.sendLogEnterRoomStatusMessage(EnterRoomStep.ENTER_ROOM, false)
        // An empty list goes straight to onDownloaded, so the enter-room flow still receives
        // PDF_DOWNLOAD.
        if (resources.isEmpty()) {
            onDownloaded()
            return
        }
        // A new counter is created on every call, so a retry counts from zero. AtomicInteger keeps
        // the count correct if success callbacks run on several threads at once.
        val done = AtomicInteger()
        KeynoteDownloadManager.download(episode, resources, object : KeynoteDownloadManager.KeynoteDownloadListener {
            override fun onSuccess(episodeId: Int, resource: DownloadResource, target: String, fileAlreadyExists: Boolean) {
                val count = done.incrementAndGet()
                // Sends message 34 with the percent, rounded down by integer division, as arg1.
                // With four resources, the third success sends 3*100/4 = 75 and the last sends
                // 100. Files that already exist count as successes too.
                messageHandler.sendMessage(messageHandler.obtainMessage(34, count * 100 / resources.size, 0, 0.0))
                // Only the callback that brings the count up to the list size finishes the
                // download, and it does so on the UI thread.
                if (count == resources.size) {
                    runOnUiThread { onDownloaded() }
                }
            }

            // Any failure posts the retry dialog to the UI thread and leaves the success count as
            // it is.
            override fun onFailure(episodeId: Int, resource: DownloadResource, url: String, target: String, errorType: LiveAndroid.ErrorType) {
                runOnUiThread { showDownloadErrorDialog() }
            }
        })
    }

    /**
     * Logs ENTER_ROOM as done, then reports PDF_DOWNLOAD, one of the three flags the enter-room
     * flow waits on.
     */
    private fun onDownloaded() {
        roomInterface.roomMessageHandler.sendLogEnterRoomStatusMessage(EnterRoomStep.ENTER_ROOM, true)
        roomInterface.roomMessageHandler.sendEnterRoomMessage(EnterRoomFlowPresenter.FLAG_PDF_DOWNLOAD)
    }

    /**
     * Does nothing while the activity is finishing or a previous dialog is still showing, so
     * several failures give a single dialog. Each dialog shown is tracked once as a failed
     * download request. The dialog cannot be cancelled, so the user must either retry or leave.
     */
    fun showDownloadErrorDialog() {
        if (isFinishing || downloadErrorDialog?.isShowing == true) return
        LiveTracker.onRequestFail("download")
        downloadErrorDialog = AlertDialog.Builder(this)
            .setMessage(R.string.conanlive_download_error)
            .setCancelable(false)
            .setPositiveButton(R.string.conanlive_retry) { dialog, _ ->
                dialog.dismiss()
                // The retry rebuilds the resource list and downloads every resource again,
                // including ones already fetched.
                startDownload()
            }
            .setNegativeButton(R.string.conanlive_exit) { _, _ -> finish(FinishReason.DOWNLOAD_ERROR, 0, null) }
            .show()
    }

    /**
     * Only the room-back click is handled; other messages are ignored.
     */
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            RoomMessageHandler.MSG_CLICK_ROOM_BACK -> finish(FinishReason.BACKPRESSED_WHEN_ENTER_ROOM, 0, null)
        }
    }

    /**
     * The positive button finishes the room with the BACKPRESSED reason.
     */
    override fun showExitConfirmDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.conanlive_exit_confirm)
            .setPositiveButton(R.string.conanlive_exit) { _, _ -> finish(FinishReason.BACKPRESSED, 0, null) }
            .setNegativeButton(R.string.conanlive_cancel) { dialog, _ -> ExitConfirmCancelListener(dialog) }
            .show()
    }

    /**
     * The error dialog's retry: the room joins its engine again with the same ticket.
     */
    override fun reconnect() {
        // The base retry runs first. Without a ticket nothing restarts; otherwise the engine is
        // stopped and started again with the same ticket.
        super.reconnect()
        val ticket = ticket ?: return
        moduleHolder.liveEngineManager.stop()
        moduleHolder.liveEngineManager.start(ticket)
    }

    /**
     * Reached from the room status view's delegate registered in setupModules.
     */
    override fun endClass() {
        finish(FinishReason.END_CLASS, 0, null)
    }

    /**
     * The room interface is released after the base class's teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        roomInterface.release()
    }
}
