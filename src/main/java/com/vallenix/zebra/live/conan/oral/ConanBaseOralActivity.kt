/*
 * Serves as the base for oral live-class screens. It shows error dialogs with retry or exit, runs
 * the reconnect progress dialog, toggles the play bars on taps, keeps system bars hidden, and
 * drives the exit flow with duration and exit logging. Subclasses supply the module holder, clog
 * tag, exit-confirm dialog and video views. reconnect sets isReconnecting;
 * dismissProgressDialogWinSuccess reads that flag to pick a success dialog, and
 * dismissProgressDialog clears it. onCustomCreate stamps the start times that onDestroy turns into
 * duration logs.
 */
package com.vallenix.zebra.live.conan.oral

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup

import com.vallenix.android.zebraenglish.activity.base.SystemUiHelper
import com.vallenix.zebra.live.ConanLiveClogParamHolder
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.common.base.BaseActivity
import com.vallenix.zebra.live.common.helper.DialogHelper
import com.vallenix.zebra.live.common.helper.StatusDialogHelper
import com.vallenix.zebra.live.common.helper.ViewHelper
import com.vallenix.zebra.live.common.util.TimeUtils
import com.vallenix.zebra.live.conan.oral.event.FinishReason
import com.vallenix.zebra.live.frog.ICLogger
import com.vallenix.zebra.live.frog.IFrogLogger
import com.vallenix.zebra.live.frog.LiveClogFactory
import com.vallenix.zebra.live.helper.LivePlayBarHelper
import com.vallenix.zebra.live.helper.OralPlayerUIHelper
import com.vallenix.zebra.live.helper.ScreenshotHelper
import com.vallenix.zebra.live.module.keynote.mvp.KeynoteModuleView
import com.vallenix.zebra.live.module.oral.enterroomflow.OralEnterRoomFlowModuleView
import com.vallenix.zebra.live.module.oral.studentvideo.StudentVideoView
import com.vallenix.zebra.live.module.oral.teachervideo.OralLiveTeacherVideoModuleView
import com.vallenix.zebra.live.module.oral.utils.OralFrogUtils
import com.vallenix.zebra.live.module.phonestate.PhoneStateManager
import com.vallenix.zebra.live.monitor.LiveTracker
import com.vallenix.zebra.live.room.RoomBundle
import com.vallenix.zebra.live.room.RoomMessageHandler
import com.vallenix.zebra.live.room.annotation.RoomInterface
import com.vallenix.zebra.live.room.annotation.RoomModule
import com.vallenix.zebra.live.ui.widget.FixAspectFrameLayout

import java.util.Arrays

import unnamed.DownloadMethod
import unnamed.ToastUtils

abstract class ConanBaseOralActivity() : BaseActivity(), View.OnClickListener, ScreenshotHelper.ScreenshotCallback,
    ScreenshotHelper.VideoViewContainer, ScreenshotHelper.VideoMicContainer, RoomMessageHandler.IRoomMessageHandler {
    abstract fun getModuleHolder(): ConanBaseOralModuleHolder?
    var statusDialogHelper = StatusDialogHelper(this)
    private var errorDialog: Dialog? = null
    private var lastBackPressTime = 0L
    /**
     * This flag is true from reconnect() until dismissProgressDialog() runs, and only while it is
     * true does dismissProgressDialogWinSuccess show a success dialog.
     */
    private var isReconnecting = false
    /**
     * This id is written into every logger event and passed to the error dialog; it stays 0 unless
     * set from outside.
     */
    var episodeId = 0
    private var phoneStateManager: PhoneStateManager? = null

    @RoomInterface
    @RoomModule
    lateinit var roomInterface: OralRoomInterface

    /**
     * Room messages routed here are ignored unless a subclass overrides this.
     */
    override fun handleMessage(msg: Message) {
    }

    /**
     * This reads the bundle on each access, so roomInterface must already be injected or the
     * lateinit access throws.
     */
    @DownloadMethod
    private val isNullEpisode: Boolean
        get() = getRoomBundle().episode == null

    abstract val clogTag: String
    var logger: IFrogLogger? = null
    private var roomStartTime = 0L
    private var lastChatOpenTime = 0L
    private var chatWidth = 0

    var debugLog: ICLogger = LiveClogFactory.createBaseLog(clogTag, "room")
    /**
     * Callers set this to mark a manual refresh; dismissProgressDialogWinSuccess uses it to choose
     * the refresh-success dialog and then resets it.
     */
    var isRefreshing = false

    private val mHandler = Handler(Looper.getMainLooper())

    var livePlayBarHelper: LivePlayBarHelper? = null

    open fun showError(errorCode: Int, reason: Int) {
        // Because && binds tighter than ||, this is (409 and 12) or (409 and 13). Error 409 with
        // reason 12 ends the class with no dialog, while 409 with reason 11 falls through to the
        // dialog.
        if (errorCode == ERROR_CODE_CLASS_AUTO_CLOSED && reason == ERROR_CODE_REASON_12 || errorCode == ERROR_CODE_CLASS_AUTO_CLOSED && reason == ERROR_CODE_REASON_13) {
            endClass()
            return
        }
        // Only one error dialog is shown at a time; errors that arrive while it is visible are
        // dropped.
        if (errorDialog != null && errorDialog!!.isShowing) {
            return
        }
        // The retry button shows progress and reconnects; the exit button logs and finishes.
        // "%d%d" joins the numbers without a separator, so 409 and 12 are logged as "40912".
        errorDialog = DialogHelper.showErrorDialog(
            this, errorCode, reason, episodeId,
            { dialogInterface ->
                dialogInterface.dismiss()
                showProgress(null, null)
                reconnect()
            }
        ) { dialogInterface ->
            dialogInterface.dismiss()
            debugLog.e(
                "exitRoom", "errorCode",
                String.format("%d%d", errorCode, reason), "error", "confirmOnErrorDialog"
            )
            finish()
        }
        // The helper's result is nullable; when it is null, nothing is shown.
        if (errorDialog != null) {
            errorDialog!!.show()
        }
    }

    /**
     * Overrides that skip super leave the flag false, so no success dialog follows a completed
     * reconnect.
     */
    open fun reconnect() {
        isReconnecting = true
    }

    /**
     * Creates the manager on first call and registers it as a lifecycle observer once; later calls
     * return the same instance.
     */
    fun getPhoneStateManager(): PhoneStateManager? {
        if (phoneStateManager == null) {
            phoneStateManager = PhoneStateManager.newInstance(this)
            addLifecycleObserver(phoneStateManager!!)
        }
        return phoneStateManager
    }

    /**
     * A cached value of 0 means "not computed", so if the helper returns 0 it is queried again on
     * every call.
     */
    fun getVideoWidth(): Int {
        if (chatWidth == 0) {
            chatWidth = OralPlayerUIHelper.getVideoWidth(this, true)
        }
        return chatWidth
    }

    val baseRoom: OralRoom
        get() = roomInterface.room

    fun getRoomBundle(): RoomBundle {
        return roomInterface.roomBundle
    }

    /**
     * Both timers start here. The display event is sent only if a logger was set before this
     * point.
     */
    override fun onCustomCreate() {
        super.onCustomCreate()
        roomStartTime = System.currentTimeMillis()
        lastChatOpenTime = System.currentTimeMillis()
        if (logger != null) {
            logger!!.extra("episodeId", episodeId)?.logEvent("display")
        }
    }

    override fun setupView() {
        super.setupView()
        // With no episode the screen finishes immediately, and none of the views below are wired.
        if (isNullEpisode) {
            finish(FinishReason.EPISODE_NULL, 0, null)
            return
        }

        // Taps on the keynote, both bars and the container all toggle the bars; the back button
        // goes through onClick instead.
        @SuppressLint("CutPasteId") val keynoteView: View = findViewById(R.id.live_keynote_box)
        livePlayBarHelper = LivePlayBarHelper(
            findViewById(R.id.live_head_bar),
            findViewById(R.id.live_bottom_bar),
            findViewById(R.id.live_navbar_bg),
            false
        )
        keynoteView.setOnClickListener { v -> toggleBar() }
        ViewHelper.setChildOnClickListener(rootView, intArrayOf(R.id.live_back), this)
        findViewById<View>(R.id.live_bottom_bar).setOnClickListener { v -> toggleBar() }
        findViewById<View>(R.id.live_head_bar).setOnClickListener { v -> toggleBar() }
        findViewById<View>(R.id.live_container).setOnClickListener { v -> toggleBar() }
    }

    /**
     * Any existing progress dialog is dismissed first, so at most one is up. The return value is
     * always null.
     */
    fun showProgress(title: String?, message: String?): Dialog? {
        statusDialogHelper.dismissProgressDialog()
        statusDialogHelper.showProgress(title, message)
        return null
    }

    /**
     * The presenter is initialised before its view is attached. If the holder or presenter is
     * null, both calls are skipped, but the view object is still built.
     */
    override fun setupModules() {
        val moduleHolder = getModuleHolder()
        moduleHolder?.enterRoomFlowPresenter?.init()
        val moduleView: OralEnterRoomFlowModuleView = OralEnterRoomFlowModuleView(
            this,
            rootView as ViewGroup, isReplay
        )
        getModuleHolder()?.enterRoomFlowPresenter?.attach(moduleView)
    }

    /**
     * When a menu panel is open, a tap only closes it and the bars stay as they are.
     */
    open fun toggleBar() {
        if (hideMenuPanel()) {
            return
        }
        livePlayBarHelper?.toggle()
    }

    open val isReplay: Boolean
        get() = false

    open fun hideMenuPanel(): Boolean {
        return false
    }

    fun dismissProgressDialog() {
        isReconnecting = false
        statusDialogHelper.dismissProgressDialog()
    }

    /**
     * The success dialog appears only during a reconnect, in its refresh variant when a manual
     * refresh started it. dismissProgressDialog then clears both flags' effects.
     */
    fun dismissProgressDialogWinSuccess() {
        if (isReconnecting) {
            if (isRefreshing) {
                isRefreshing = false
                logIWithInfo("manualRefreshSuccess")
                statusDialogHelper.showRefreshDialogSuccess()
            } else {
                statusDialogHelper.showProgressDialogSuccess()
            }
        }
        dismissProgressDialog()
    }

    /**
     * navbar隐藏，导致window焦点发生改变时，重新隐藏navbar
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        initSystemUI()
    }

    override fun onStart() {
        super.onStart()
        debugLog.i("onStart")
    }


    override fun onResume() {
        super.onResume()
        // System bars are hidden again on every resume, as well as on focus changes.
        initSystemUI()
    }

    override fun onStop() {
        super.onStop()
        debugLog.i("onStop")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        debugLog.i("orientationChange", "config", newConfig.orientation)
    }

    /**
     * Resets shared clog params, closes any progress dialog, logs chat and room durations from the
     * timestamps set in onCustomCreate, then releases the tracker.
     */
    override fun onDestroy() {
        super.onDestroy()
        ConanLiveClogParamHolder.reset()
        dismissProgressDialog()
        if (lastChatOpenTime != 0L) {
            logDurationFromTime("chatDuration", lastChatOpenTime)
        }
        logDurationFromTime("duration", roomStartTime)
        LiveTracker.release()
    }

    open fun endClass() {

    }

    private fun initSystemUI() {
        SystemUiHelper.hideSystemBars(this)
    }

    /**
     * This does nothing without a logger; the duration is computed in seconds from startTime by
     * TimeUtils.
     */
    fun logDurationFromTime(action: String?, startTime: Long) {
        if (logger != null) {
            logger!!.extra("episodeId", episodeId)
                ?.extra("duration", TimeUtils.getDurationInSec(startTime))?.logEvent(action)
        }
    }

    fun logIWithInfo(path: String?, vararg args: Any?) {
        debugLog.extra("episodeId", episodeId).i(path, *args)
    }

    override fun onBackPressed() {
        if (hideMenuPanel()) {
            return
        }
        onExit()
    }

    /**
     * Leaving before entry or after a download error counts as a download-page quit, and every
     * other reason counts as a room quit. Only a plain back press sends a leave event. Replay uses
     * time since the room opened; live uses time since the episode started, for example a start at
     * 10:00 and an exit at 10:30 gives "1800000" ms.
     */
    fun finish(why: FinishReason, resultCode: Int, data: Intent?) {
        val closeByBackPressed = why === FinishReason.BACKPRESSED
        if (Arrays.asList<FinishReason>(
                FinishReason.BACKPRESSED_WHEN_ENTER_ROOM,
                FinishReason.DOWNLOAD_ERROR
            ).contains(why)
        ) {
            LiveTracker.onDownloadPageQuit()
        } else {
            LiveTracker.onRoomQuit()
        }
        if (closeByBackPressed) {
            val episode = roomInterface.roomBundle.episode
            if (episode != null) {
                if (isReplay) {
                    val duration = System.currentTimeMillis() - roomStartTime
                    OralFrogUtils.sendFrogOral(
                        "/click/TeacherLiveReplay/leave", episode.liveRoomId, episode.startTime,
                        Pair<String, String>("watchduration", duration.toString())
                    )
                } else {
                    val duration = System.currentTimeMillis() - episode.startTime
                    OralFrogUtils.sendFrogOral(
                        "/click/TeacherLiveOnline/leave", episode.liveRoomId, episode.startTime, Pair<String, String>(
                            "liveduration", duration.toString()
                        )
                    )
                }
            }
        }
        logIWithInfo("exitRoom", "reason", why)
        // The result code and data go to the two-argument finish, which passes them to the
        // platform.
        finish(resultCode, data)
    }

    override fun finish() {
        super.finish()
    }

    override fun finish(resultCode: Int, intent: Intent?) {
        super.finish(resultCode, intent)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.live_back) {
            onExit()
        }
    }

    open fun onExit() {
        // When the holder or presenter is missing, back presses are ignored. Once the room is
        // entered, exit needs confirmation; before that it finishes right away.
        val enterRoomFlowPresenter = getModuleHolder()?.enterRoomFlowPresenter ?: return
        if (enterRoomFlowPresenter.isRoomEntered) {
            showExitConfirmDialog()
        } else {
            finish(FinishReason.BACKPRESSED, 0, null)
        }
    }

    abstract fun showExitConfirmDialog()

    /**
     * A null path means the capture failed. On success, the gallery is notified before the toast.
     */
    override fun afterCaptureScreen(path: String?) {
        if (path != null) {
            ScreenshotHelper.notifyGalleryUpdate(this, path)
            ToastUtils.show("截图成功，请到图库中查看")
            if (logger != null) {
                logger!!.extra("episodeId", episodeId)?.logClick("appScreenshot")
            }
        } else {
            ToastUtils.show("截图失败")
        }
    }

    abstract val videoModuleView: OralLiveTeacherVideoModuleView?

    abstract val studentVideoModuleView: StudentVideoView?

    fun initKeynoteModuleView(): KeynoteModuleView {
        // live_keynote_box must be a FixAspectFrameLayout, or this cast throws; each call builds a
        // new module view.
        val keynoteModuleView: KeynoteModuleView = KeynoteModuleView(
            rootView.findViewById<View>(R.id.live_keynote_box) as FixAspectFrameLayout,
            KeynoteModuleCallback()
        )
        return keynoteModuleView
    }

    companion object {
        /**
         * Server error 409 is paired with reasons 12 and 13 in showError to end the class instead
         * of showing a dialog.
         */
        private const val ERROR_CODE_CLASS_AUTO_CLOSED = 409
        private const val ERROR_CODE_REASON_12 = 12
        private const val ERROR_CODE_REASON_13 = 13
    }
}
