/*
 * Abstract base activity for a large-class room screen. setupView finishes the activity when the
 * room bundle has no episode; otherwise it wires the head and bottom bars, the keynote box and the
 * back button. setupModules attaches the enter-room flow presenter to its view, and subclasses
 * supply the logger key, video module view, module holder and exit dialog. Errors go through
 * showError, which either ends the class or shows a single error dialog whose retry path shows
 * progress and sets the isReconnecting flag. Room-start and chat-open timestamps are kept so
 * toggleChat and onDestroy can log durations.
 */
package com.vallenix.zebra.live.conan.large

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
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
import com.vallenix.zebra.live.common.mvp.BaseP
import com.vallenix.zebra.live.common.util.TimeUtils
import com.vallenix.zebra.live.frog.ICLogger
import com.vallenix.zebra.live.frog.IFrogLogger
import com.vallenix.zebra.live.frog.LiveClogFactory
import com.vallenix.zebra.live.helper.LivePlayBarHelper
import com.vallenix.zebra.live.helper.PlayerUIHelper
import com.vallenix.zebra.live.helper.ScreenshotHelper
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract
import com.vallenix.zebra.live.module.keynote.mvp.KeynoteModuleView
import com.vallenix.zebra.live.module.large.enterroomflow.ConanEnterRoomFlowModuleView
import com.vallenix.zebra.live.module.large.teachervideo.BaseTeacherVideoModuleView
import com.vallenix.zebra.live.module.phonestate.PhoneStateManager
import com.vallenix.zebra.live.monitor.LiveTracker
import com.vallenix.zebra.live.room.RoomBundle
import com.vallenix.zebra.live.room.RoomMessageHandler
import com.vallenix.zebra.live.room.annotation.RoomInterface
import com.vallenix.zebra.live.room.annotation.RoomModule
import com.vallenix.zebra.live.ui.utils.LiveLangUtils
import com.vallenix.zebra.live.ui.widget.FixAspectFrameLayout
import com.vallenix.zebra.live.util.FrogUtils

import unnamed.ToastUtils

abstract class ConanBaseLargeActivity : BaseActivity(),
    View.OnClickListener,
    ScreenshotHelper.ScreenshotCallback,
    ScreenshotHelper.VideoViewContainer,
    ScreenshotHelper.VideoMicContainer,
    RoomMessageHandler.IRoomMessageHandler {

    var clogger: ICLogger = LiveClogFactory.createBaseLog(loggerKey)
    abstract val loggerKey: String
    var logger: IFrogLogger? = null
    var episodeId: Int = 0
    /**
     * Start of the current chat-open period in millis. 0 means no period is running: it is set on
     * create and whenever the chat opens, then reset to 0 once its duration is logged.
     */
    private var lastChatOpenTime = 0L
    private var roomStartTime = 0L
    /**
     * Computed lazily on first read. If PlayerUIHelper returns 0, the getter recomputes on every
     * read.
     */
    var chatWidth: Int = 0
        get() {
            if (field == 0) {
                field = PlayerUIHelper.getChatWidth(this, true);
            }
            return field;
        }
        private set;
    private var lastBackPressTime = 0L

    abstract val videoModuleView: BaseTeacherVideoModuleView?
    abstract val moduleHolder: ConanBaseLargeModuleHolder?
    var errorDialog: Dialog? = null
    public var statusDialogHelper = StatusDialogHelper(this)
    var livePlayBarHelper: LivePlayBarHelper? = null

    @RoomInterface
    @RoomModule
    lateinit var roomInterface: ConanLargeRoomInterface;

    val roomBundle: RoomBundle
        get() = roomInterface.roomBundle
    val baseRoom
        get() = roomInterface.room
    /**
     * Created on first read and registered as a lifecycle observer only then, so it stays null
     * until something reads it.
     */
    var phoneStateManager: PhoneStateManager? = null
        get() {
            if (field == null) {
                field = PhoneStateManager.newInstance(this)
                field?.let {
                    addLifecycleObserver(it)
                }
            }
            return field
        }
        private set


    /**
     * Raised by reconnect and cleared by dismissProgressDialog. dismissProgressDialogWinSuccess
     * reads it.
     */
    private var isReconnecting = false

    companion object {
        private const val ERROR_CODE_CLASS_AUTO_CLOSED = 409
        private const val ERROR_CODE_REASON_12 = 12
        private const val ERROR_CODE_REASON_13 = 13
    }

    /**
     * The three listed reasons are tracked as a download-page quit; any other reason, null
     * included, counts as a room quit. For example, setupView with no episode calls
     * finish("episodeNull", 0, null), which calls onDownloadPageQuit, logs the reason and then
     * finishes.
     */
    fun finish(why: String?, resultCode: Int, intent: Intent?) {
        if (why in listOf(
                "backPressedWhenEnterRoom",
                "episodeNull",
                "permissionDeniedForOneone"
            )
        ) {
            LiveTracker.onDownloadPageQuit()
        } else {
            LiveTracker.onRoomQuit()
        }
        clogger.i("exitRoom", "reason", why)
        finish(resultCode, intent)
    }

    open override fun finish() {
        super.finish()
    }

    open override fun finish(resultCode: Int, intent: Intent?) {
        super.finish(resultCode, intent)
    }

    private fun initSystemUI() {
        SystemUiHelper.hideSystemBars(this)
    }

    private fun isNullEpisode() = roomBundle.episode == null

    /**
     * A null path means the capture failed, so only the failure toast is shown and no click is
     * logged.
     */
    open override fun afterCaptureScreen(path: String?) {
        if (path != null) {
            ScreenshotHelper.notifyGalleryUpdate(this, path)
            ToastUtils.show(LiveLangUtils.getString(R.string.conanlive_capture_success_toast))
            logger?.extra("episodeId", episodeId)?.logClick("appScreenshot")
        } else {
            ToastUtils.show(LiveLangUtils.getString(R.string.conanlive_capture_failed_toast))
        }
    }

    /**
     * Taps on the teacher video then behave like taps on the keynote box and toggle the bars.
     */
    open override fun afterSetupModules() {
        super.afterSetupModules()
        videoModuleView?.setVideoToggleListener {
            toggleBar()
        }
    }

    fun dismissProgressDialog() {
        isReconnecting = false
        statusDialogHelper.dismissProgressDialog()
    }

    /**
     * The flag must be checked before dismissProgressDialog, because that call clears it. A plain
     * progress dialog is closed without a success state.
     */
    fun dismissProgressDialogWinSuccess() {
        if (isReconnecting){
            statusDialogHelper.showProgressDialogSuccess()
        }
        dismissProgressDialog()
    }


    open fun endClass() {

    }

    fun initKeynoteModuleView(): KeynoteModuleView {
        return KeynoteModuleView(
            rootView.findViewById<View>(R.id.live_keynote_box) as FixAspectFrameLayout
        ) { CLogContext().apply { this.context = PageFullName.CLASS_TIME } }
    }

    /**
     * The duration comes from TimeUtils.getDurationInSec applied to the given start millis. When
     * logger is null, nothing is logged.
     */
    fun logDurationFromTime(action: String?, startTime: Long) {
        logger?.extra("episodeId", episodeId)?.extra("duration", TimeUtils.getDurationInSec(startTime))
            ?.logEvent(action)
    }


    /**
     * An open menu panel absorbs the back press; only when none is open does it lead to exit.
     */
    override fun onBackPressed() {
        if (hideMenuPanel()) return
        onExit()
    }

    fun onChatToggle(show: Boolean) {}

    override fun onClick(view: View) {
        when (view.id) {
            R.id.live_back -> {
                onExit()
            }
        }
    }

    override fun onCustomCreate() {
        super.onCustomCreate()
        roomStartTime = System.currentTimeMillis()
        // The chat is counted as open from creation, so the first close or onDestroy logs a chat
        // duration.
        lastChatOpenTime = System.currentTimeMillis()
        logger?.extra("episodeId", episodeId)?.logEvent("display")
    }

    override fun onDestroy() {
        super.onDestroy()
        ConanLiveClogParamHolder.reset()
        // Also clears isReconnecting along with closing any progress dialog.
        dismissProgressDialog()
        if (lastChatOpenTime != 0L) {
            // 存在异常的退出，没有走到关闭对话框，那么记录这个时间
            logDurationFromTime("chatDuration", lastChatOpenTime)
        }
        logDurationFromTime("duration", roomStartTime)
        LiveTracker.release()
    }

    /**
     * Before the room is entered, the activity finishes without asking; after entry, the
     * subclass's confirmation dialog decides. If moduleHolder or its enter-room presenter is null,
     * only the tracking event is sent.
     */
    fun onExit() {
        // 处于直播间、回放间的退出按钮
        FrogUtils.sendFrog("/click/MathParentClassTime/returnButton", episodeId, 0L)
        moduleHolder?.enterRoomFlowPresenter?.apply {
            if (!isRoomEntered) {
                finish()
                // This return exits onExit itself, not just the apply block, so the confirmation
                // dialog is skipped.
                return
            }
            showExitConfirmDialog()
        }
    }

    abstract fun showExitConfirmDialog()

    override fun onResume() {
        super.onResume()
        initSystemUI()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    open override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        initSystemUI()
    }

    /**
     * The base version only raises the flag that dismissProgressDialogWinSuccess later reads.
     */
    open fun reconnect() {
        isReconnecting = true
    }

    /**
     * Undoes the presenter's registrations in three places: the lifecycle observer, the room
     * mediator service and, for user-data handlers, the cornerstone presenter.
     */
    open fun removeSpecificPresenter(presenter: BaseP<*>) {
        lifecycle.removeObserver(presenter)
        roomInterface.roomMediator.unregisterService(presenter)
        if (presenter is CornerStoneContract.IUserDataHandler) {
            moduleHolder?.cornerStonePresenter?.unregister(presenter)
        }
    }

    open override fun handleMessage(msg: Message) {
    }

    open fun hideMenuPanel(): Boolean {
        return false
    }

    override fun setupModules() {
        // init runs before attach, so the presenter is initialised before it receives its view
        // built on the root view.
        moduleHolder?.enterRoomFlowPresenter?.init()
        val view = ConanEnterRoomFlowModuleView(this, rootView as ViewGroup)
        moduleHolder?.enterRoomFlowPresenter?.attach(view)
    }

    @SuppressLint("CutPasteId")
    open override fun setupView() {
        super.setupView()
        // Returning early leaves every bar and click listener below unwired for a screen that is
        // already finishing.
        if (isNullEpisode()) {
            finish("episodeNull", 0, null)
            return
        }

        val box = findViewById<View>(R.id.live_keynote_box)
        livePlayBarHelper = LivePlayBarHelper(
            findViewById(R.id.live_head_bar),
            findViewById(R.id.live_bottom_bar),
            findViewById(R.id.live_navbar_bg),
            false
        )

        // Tapping the bottom bar hides both bars instead of toggling them.
        findViewById<View>(R.id.live_bottom_bar).setOnClickListener {
            livePlayBarHelper?.apply {
                gone()
            }
        }

        box.setOnClickListener {
            toggleBar()
        }

        ViewHelper.setChildOnClickListener(rootView, intArrayOf(R.id.live_back), this)

        findViewById<View>(R.id.live_header_bar_menu)
            .setOnClickListener {
                livePlayBarHelper?.gone()
            }
    }

    /**
     * Error 409 with reason 12 or 13 ends the class without any dialog; for example (409, 12)
     * calls endClass, while (409, 14) shows the dialog. While an error dialog is showing, later
     * errors are ignored.
     */
    open fun showError(errorCode: Int, reason: Int) {
        if ((errorCode == ERROR_CODE_CLASS_AUTO_CLOSED && reason == ERROR_CODE_REASON_12)
            || (errorCode == ERROR_CODE_CLASS_AUTO_CLOSED && reason == ERROR_CODE_REASON_13)
        ) {
            endClass()
            return
        }
        if (errorDialog != null && errorDialog?.isShowing == true) {
            return
        }
        errorDialog = DialogHelper
            .showErrorDialog(
                this,
                errorCode,
                reason,
                episodeId,
                { dlg ->
                    dlg.dismiss()
                    // Progress is shown before reconnect raises isReconnecting, so a later
                    // dismissProgressDialogWinSuccess can show the success state.
                    showProgress(null, null)
                    reconnect()
                },
                { dlg ->
                    dlg.dismiss()
                    clogger.e(
                        "exitRoom",
                        "errorCode", String.format("%d%d", errorCode, reason), "error",
                        "confirmOnErrorDialog"
                    )
                    finish()
                })
        errorDialog?.show()
    }

    /**
     * Any existing progress dialog is closed first so only one is shown. The returned Dialog is
     * always null; the dialog is held by statusDialogHelper.
     */
    fun showProgress(title: String?, message: String?): Dialog? {
        statusDialogHelper.dismissProgressDialog()
        statusDialogHelper.showProgress(title, message)
        return null
    }

    open fun toggleBar() {
        // An open menu panel is closed first, and the bars stay as they are.
        if (hideMenuPanel())
            return
        livePlayBarHelper?.toggle()
    }

    open fun toggleChat(open: Boolean, showIcon: Boolean) {
        val chatBox = findViewById<View>(R.id.live_chat_wrapper)
        // onChatToggle fires only when the visibility actually changes, not on a repeated open or
        // close.
        if (open != (chatBox.visibility == View.VISIBLE)) {
            onChatToggle(open)
        }
        chatBox.visibility = if (open) View.VISIBLE else View.GONE
        // Opening restarts the timer. Closing logs the elapsed chat time and resets it to 0, so a
        // second close logs nothing.
        if (open) {
            lastChatOpenTime = System.currentTimeMillis()
        } else if (lastChatOpenTime != 0L) {
            logDurationFromTime("chatDuration", lastChatOpenTime)
            lastChatOpenTime = 0L
        }
    }
}
