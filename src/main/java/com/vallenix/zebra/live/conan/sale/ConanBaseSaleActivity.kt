/*
 * Abstract base screen for a sale live room that holds the status dialog helper, the injected room
 * interface and timing logs. Start times are stamped in onCustomCreate and turned into duration
 * events in onDestroy, but only when a logger has been assigned. System UI is reapplied on each
 * resume and focus change, and finishing clears shared globals before onExit lets the goods list
 * web view answer first.
 */
package com.vallenix.zebra.live.conan.sale

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Message
import android.view.View
import android.view.WindowManager
import com.vallenix.android.zebraenglish.activity.base.EdgeToEdgeConfig
import com.vallenix.android.zebraenglish.activity.base.EdgeToEdgeHelper
import com.vallenix.zebra.live.carp.CarpLaserUtils
import com.vallenix.zebra.live.common.helper.StatusDialogHelper
import com.vallenix.zebra.live.common.util.TimeUtils
import com.vallenix.zebra.live.conan.LiveCommerceGlobal
import com.vallenix.zebra.live.conan.sale.adapt.SaleBaseAdapterActivity
import com.vallenix.zebra.live.conan.sale.webapp.LiveWebAppGlobal
import com.vallenix.zebra.live.frog.IFrogLogger
import com.vallenix.zebra.live.frog.LiveClogFactory
import com.vallenix.zebra.live.helper.ErrorCodeHelper
import com.vallenix.zebra.live.helper.lark.LiveLarkHelper
import com.vallenix.zebra.live.module.sale.float_.FloatWindowManager
import com.vallenix.zebra.live.room.RoomBundle
import com.vallenix.zebra.live.room.RoomMessageHandler
import com.vallenix.zebra.live.room.annotation.RoomInterface
import com.vallenix.zebra.live.room.annotation.RoomModule

abstract class ConanBaseSaleActivity : SaleBaseAdapterActivity(), RoomMessageHandler.IRoomMessageHandler {
    private val liveCLogger = LiveClogFactory.createBaseLog("ConanBaseSaleActivity")
    /**
     * Sent as the episodeId extra on every logged event and passed to LiveLarkHelper on finish; it
     * stays 0 until a subclass sets it.
     */
    var episodeId = 0

    @RoomInterface
    @RoomModule
    lateinit var roomInterface: ConanSaleRoomInterface
    private var errorDialog: Dialog? = null
    /**
     * Non-null but assigned in the init block at the bottom of the class, which runs during
     * construction before any lifecycle callback.
     */
    var statusDialogHelper: StatusDialogHelper

    open fun endClass() {}

    /**
     * Nothing here assigns it; while it stays null, every display and duration event is skipped.
     */
    var logger: IFrogLogger? = null

    fun logDurationFromTime(action: String?, startTime: Long) {
        if (logger == null) {
            return
        }
        logger!!.extra("episodeId", episodeId)
            .extra("duration", TimeUtils.getDurationInSec(startTime))
            .logEvent(action)
    }

    override fun handleMessage(msg: Message) {}

    private var roomStartTime: Long = 0
    private var lastChatOpenTime: Long = 0

    override fun onCustomCreate() {
        super.onCustomCreate()
        roomStartTime = System.currentTimeMillis()
        lastChatOpenTime = System.currentTimeMillis()
        if (logger != null) {
            logger!!.extra("episodeId", episodeId).logEvent("display")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissProgressDialog()

        // Zero means onCustomCreate never ran, so the chat duration is logged only once it has a
        // real start time.
        if (lastChatOpenTime != 0L) {
            logDurationFromTime("chatDuration", lastChatOpenTime)
        }
        logDurationFromTime("duration", roomStartTime)
    }

    private var lastBackPressTime: Long = 0
    private var isReconnecting = false

    /**
     * Overrides should call super so the flag is set and a later dismissProgressDialogWinSuccess
     * shows the success state.
     */
    open fun reconnect() {
        isReconnecting = true
    }

    fun dismissProgressDialog() {
        isReconnecting = false
        statusDialogHelper.dismissProgressDialog()
    }

    /**
     * Shows the success state only when a reconnect was in progress, then dismisses and clears the
     * flag; without a prior reconnect() this is just a dismissal.
     */
    fun dismissProgressDialogWinSuccess() {
        if (isReconnecting) {
            statusDialogHelper.showProgressDialogSuccess()
        }
        dismissProgressDialog()
    }

    /**
     * Only codes that ErrorCodeHelper.isEndClassCode accepts trigger endClass; any other code does
     * nothing unless a subclass overrides this.
     */
    open fun showError(errorCode: Int, reason: Int) {
        if (ErrorCodeHelper.isEndClassCode(errorCode, reason)) {
            endClass()
        }
    }

    abstract fun showExitConfirmDialog()

    /**
     * Replaces any visible progress dialog with a new one; the return value is always null, so
     * callers cannot hold on to the dialog.
     */
    fun showProgress(title: String?, message: String?): Dialog? {
        statusDialogHelper.dismissProgressDialog()
        statusDialogHelper.showProgress(title, message)
        return null
    }

    private fun initSystemUI() {
        if (EdgeToEdgeHelper.isEdgeToEdgeEnabled(this)) {
            EdgeToEdgeHelper.applyEdgeToEdge(
                this,
                EdgeToEdgeConfig.create(true)
            )
        } else {
            initSystemUIOld()
        }
    }

    private fun initSystemUIOld() {
        val window = window
        val decorView = window.decorView
        val viewGroup = decorView.findViewById<View>(android.R.id.content)
        viewGroup.fitsSystemWindows = true
        // 全屏布局、隐藏导航栏并保持沉浸式
        viewGroup.systemUiVisibility = viewGroup.systemUiVisibility or (0x00001000 or 0x00000400 or 0x00000100 or 0x00000200 or 0x00000002)
        // On versions above R, the immersive sticky flag just set is cleared again, and the other
        // flags are kept.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            viewGroup.systemUiVisibility = viewGroup.systemUiVisibility and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.inv()
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    internal abstract val moduleHolder: ConanBaseSaleModuleHolder

    override fun onPause() {
        super.onPause()
        liveCLogger.w("onPause")
    }

    override fun onResume() {
        super.onResume()
        initSystemUI()
        liveCLogger.w("onResume")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        initSystemUI()
    }

    /**
     * Logs the reason under exitRoom before handing off to the finish overload that takes a result
     * code and data.
     */
    fun finish(why: String?, resultCode: Int, data: Intent?) {
        liveCLogger.i("exitRoom", "reason", why)

        finish(resultCode, data)
    }

    /**
     * Cleanup runs after super.finish: it releases the float window, drops the shared web app
     * wrapper and reports LiveCommerceGlobal.errorNotOccurred under the finishWithoutError path.
     */
    override fun finish() {
        super.finish()
        FloatWindowManager.release()
        LiveWebAppGlobal.liveWebAppWrapper = null
        LiveLarkHelper.onExitLiveEpisode(episodeId)
        CarpLaserUtils.postSuccessOrFailure("/liveCommerce/activity/finishWithoutError", LiveCommerceGlobal.errorNotOccurred)
    }

    // region 辅助房间对象

    val baseRoom: ConanSaleRoom
        get() = roomInterface.room

    val roomBundle: RoomBundle
        get() = roomInterface.roomBundle

    /**
     * With no goods list caller, the activity finishes at once and the ?. call below does nothing;
     * otherwise finish waits for the caller's callback, with WEBAPP_CALLBACK_ALLOW_TIMEOUT passed
     * as its allowance.
     */
    fun onExit() {
        val goodsListWebviewCaller = LiveWebAppGlobal.liveWebAppWrapper?.goodsListWebviewCaller
        if (goodsListWebviewCaller == null) {
            finish()
        }
        goodsListWebviewCaller?.closeButtonPressed(WEBAPP_CALLBACK_ALLOW_TIMEOUT) { finish() }
    }

    // endregion

    companion object {
        private const val WEBAPP_CALLBACK_ALLOW_TIMEOUT = 1000L
        const val ERROR_CODE_CLASS_END = 401
        const val ERROR_CODE_CLASS_AUTO_CLOSED = 409
        const val ERROR_CODE_NO_SPACE = 8000
        const val ERROR_CODE_NO_SPACE_REASON = 2
        const val ERROR_CODE_REASON_0 = 0
        const val ERROR_CODE_REASON_16 = 16
        const val ERROR_CODE_REASON_12 = 12
        const val ERROR_CODE_REASON_13 = 13
        const val ERROR_CODE_REASON_3 = 3
        const val ERROR_CODE_REASON_6 = 6
        const val ERROR_CODE_REASON_4 = 4
    }

    init {
        statusDialogHelper = StatusDialogHelper(this)
    }
}
