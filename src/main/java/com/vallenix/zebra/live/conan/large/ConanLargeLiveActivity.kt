/*
 * Builds the large-class live room. The nested holder creates each presenter the room uses as an
 * annotated field. onCustomCreate runs EngineRoomModuleProcessor on the activity and sets the
 * episode id and logger before handing on to the base class. setupModules then attaches each
 * presenter to its view and makes the enter-room flow wait on three flags. It also registers the
 * engine callbacks and starts the engine with a stored ticket, alongside the courseware loader.
 * Engine callbacks post their work to the UI thread. Every way out of the room goes through finish
 * with a reason string.
 */
package com.vallenix.zebra.live.conan.large

import android.app.AlertDialog
import android.os.Message
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.conan.RoomCoursewareLoader
import com.vallenix.zebra.live.engine.LectureLiveController
import com.vallenix.zebra.live.engine.LiveControlCallbackAdapter
import com.vallenix.zebra.live.engine.Ticket
import com.vallenix.zebra.live.engine.conan.basic.RoomInfo
import com.vallenix.zebra.live.frog.FrogLoggerFactory
import com.vallenix.zebra.live.module.config.ConfigContract
import com.vallenix.zebra.live.module.config.ConfigPresenter
import com.vallenix.zebra.live.module.enterroomflow.EnterRoomFlowPresenter
import com.vallenix.zebra.live.module.enterroomflow.LiveEnterRoomFlowPresenter
import com.vallenix.zebra.live.module.keynote.mvp.LiveKeynotePresenter
import com.vallenix.zebra.live.module.large.award.AwardModuleView
import com.vallenix.zebra.live.module.large.award.AwardPresenter
import com.vallenix.zebra.live.module.large.chat.LargeChatModuleView
import com.vallenix.zebra.live.module.large.chat.LargeChatPresenter
import com.vallenix.zebra.live.module.large.sale.LiveSalePresenter
import com.vallenix.zebra.live.module.large.sale.SaleModuleView
import com.vallenix.zebra.live.module.large.cornerstone.LargeCornerStonePresenter
import com.vallenix.zebra.live.module.large.teachervideo.BaseTeacherVideoModuleView
import com.vallenix.zebra.live.module.mouse.MouseModuleView
import com.vallenix.zebra.live.module.mouse.MousePresenter
import com.vallenix.zebra.live.module.page.PageContract
import com.vallenix.zebra.live.module.page.PagePresenter
import com.vallenix.zebra.live.module.playvideo.PlayVideoModuleView
import com.vallenix.zebra.live.module.playvideo.PlayVideoPresenter
import com.vallenix.zebra.live.module.roomstatus.RoomStatusLivePresenter
import com.vallenix.zebra.live.module.roomstatus.RoomStatusModuleView
import com.vallenix.zebra.live.module.stroke.StrokeModuleView
import com.vallenix.zebra.live.module.stroke.StrokePresenter
import com.vallenix.zebra.live.network.api.ApiSchema
import com.vallenix.zebra.live.room.LiveEngineManager
import com.vallenix.zebra.live.room.RoomMessageHandler
import com.vallenix.zebra.live.room.annotation.CornerStone
import com.vallenix.zebra.live.room.annotation.EngineRoomModuleProcessor
import com.vallenix.zebra.live.room.annotation.LiveController
import com.vallenix.zebra.live.room.annotation.LiveEngine
import com.vallenix.zebra.live.room.annotation.RoomModule
import com.vallenix.zebra.live.ui.RoundCornerLayout

/**
 * The large-class live room: downloads the courseware while joining the room's live engine, then
 * shows the teacher's video zone, the courseware and the room's status as the teacher runs it.
 */
class ConanLargeLiveActivity : ConanBaseLargeActivity() {

    /**
     * Creates one instance of each presenter the room uses. setupModules reaches every presenter
     * through this holder and creates none of its own. The fields carry the room annotations.
     */
    class ModuleHolder : ConanBaseLargeModuleHolder() {
        /**
         * setupModules hands this one controller to both the video player and the chat presenter,
         * so both work against the same LectureLiveController.
         */
        @LiveController
        val liveController = LectureLiveController(null)

        /**
         * setupModules starts this engine with the ticket, and reconnect stops and restarts it.
         * The engine callbacks below are added to it.
         */
        @LiveEngine
        @RoomModule
        val liveEngineManager = LiveEngineManager()

        @CornerStone
        @RoomModule
        override val cornerStonePresenter = LargeCornerStonePresenter()

        /**
         * setupModules sets its conditions. Of its three flags, this class sends only
         * ENGINE_CONNECTED, from onConnected.
         */
        @RoomModule
        override val enterRoomFlowPresenter = LiveEnterRoomFlowPresenter()

        @RoomModule
        val configPresenter = ConfigPresenter()

        @RoomModule
        val pagePresenter = PagePresenter()

        @RoomModule
        val keynotePresenter = LiveKeynotePresenter()

        @RoomModule
        val awardPresenter = AwardPresenter()

        @RoomModule
        val playVideoPresenter = PlayVideoPresenter()

        /**
         * Created as an anonymous subclass with no overrides of its own.
         */
        @RoomModule
        val strokePresenter = object : StrokePresenter() {}

        /**
         * Typed to RoomInfo. Its view's end-class delegate routes back to this activity's
         * endClass.
         */
        @RoomModule
        val roomStatusPresenter = RoomStatusLivePresenter<RoomInfo>()

        /**
         * Another empty anonymous subclass. setupModules gives it the live controller before
         * attaching its view, and the view also receives the presenter itself.
         */
        @RoomModule
        val chatPresenter = object : LargeChatPresenter<LargeChatModuleView>() {}

        @RoomModule
        val salePresenter = LiveSalePresenter()

        @RoomModule
        val mousePresenter = MousePresenter()
    }

    override val loggerKey: String
        get() = "largeLive"

    /**
     * A property initializer, so every presenter exists as soon as the activity object is
     * constructed, before onCustomCreate.
     */
    override val moduleHolder = ModuleHolder()

    /** The room's engine ticket, kept for the error dialog's retry. */
    private var ticket: Ticket? = null

    /**
     * Set in setupModules. Stays null when the room bundle has no episode.
     */
    override var videoModuleView: BaseTeacherVideoModuleView? = null

    /**
     * The large replay room uses the same layout, so both rooms look up the same view ids.
     */
    override fun getLayoutResId(): Int = R.layout.conanlive_conan_activity_large

    /**
     * The logger is assigned before super.onCustomCreate. setupModules dereferences it with !! and
     * would throw if it were still null at that point.
     */
    override fun onCustomCreate() {
        EngineRoomModuleProcessor.process(this)
        episodeId = roomBundle.episodeId
        logger = FrogLoggerFactory.getFrogLogger(loggerKey)
        super.onCustomCreate()
    }

    /**
     * The base setup runs first. With no episode in the room bundle the method stops right there:
     * no module view is attached, the engine never starts and ticket stays null, so reconnect
     * later does nothing.
     */
    override fun setupModules() {
        super.setupModules()
        val episode = roomBundle.episode ?: return
        videoModuleView = BaseTeacherVideoModuleView(findViewById(R.id.live_teacher_video_zone))
        // Throws if logger was not set in onCustomCreate.
        moduleHolder.keynotePresenter.init(logger!!)
        moduleHolder.keynotePresenter.attach(initKeynoteModuleView())
        moduleHolder.awardPresenter.attach(AwardModuleView(this))
        moduleHolder.pagePresenter.init()
        moduleHolder.pagePresenter.attach(object : PageContract.IView {})
        moduleHolder.strokePresenter.attach(StrokeModuleView(findViewById(R.id.live_stroke_pad), findViewById(R.id.live_textbox_stroke_pad)))
        // The mouse view is placed in the stroke pad's parent. The cast throws if that parent is
        // not a ViewGroup.
        moduleHolder.mousePresenter.attach(MouseModuleView(findViewById<android.view.View>(R.id.live_stroke_pad).parent as android.view.ViewGroup))
        moduleHolder.playVideoPresenter.init()
        moduleHolder.playVideoPresenter.setVideoCtrl(moduleHolder.liveController)
        moduleHolder.playVideoPresenter.attach(PlayVideoModuleView().also { it.setup(findViewById(R.id.live_container)) })
        moduleHolder.chatPresenter.liveEngineCtrl = moduleHolder.liveController
        moduleHolder.chatPresenter.attach(LargeChatModuleView(this, findViewById(R.id.live_chat_wrapper), moduleHolder.chatPresenter))
        moduleHolder.salePresenter.init(this)
        moduleHolder.salePresenter.attach(SaleModuleView(findViewById(R.id.live_container)))
        moduleHolder.roomStatusPresenter.init()
        // The third argument is false here; both oral rooms pass true.
        moduleHolder.roomStatusPresenter.attach(
            RoomStatusModuleView(findViewById<RoundCornerLayout>(R.id.live_room_status_zone), object : RoomStatusModuleView.RoomStatusModuleViewDelegate {
                override fun endClass() = this@ConanLargeLiveActivity.endClass()
            }, false)
        )
        // The three flags are combined with bitwise or into one mask. Each flag is later reported
        // on its own through sendEnterRoomMessage, as onConnected does below for ENGINE_CONNECTED.
        moduleHolder.enterRoomFlowPresenter.setConditions(
            EnterRoomFlowPresenter.FLAG_PDF_DOWNLOAD or EnterRoomFlowPresenter.FLAG_ENGINE_CONNECTED or EnterRoomFlowPresenter.FLAG_CONFIG_READY
        )
        moduleHolder.configPresenter.attach(object : ConfigContract.IView {})
        // Registered before the engine is started below, so these callbacks are already in place
        // for its first connect.
        moduleHolder.liveEngineManager.addCallback(object : LiveControlCallbackAdapter() {
            override fun onConnected() {
                roomInterface.roomMessageHandler.sendEnterRoomMessage(EnterRoomFlowPresenter.FLAG_ENGINE_CONNECTED)
                // A retry's progress dialog goes, with the word that it worked after a reconnect.
                runOnUiThread { dismissProgressDialogWinSuccess() }
            }

            // showError puts up a dialog, so it runs on the UI thread.
            override fun onError(errorCode: Int, reason: Int) {
                runOnUiThread { showError(errorCode, reason) }
            }

            // Passes eid and ugid unchanged to the video player, on the UI thread.
            override fun onVideoKeyframeReceived(eid: Int, ugid: Int) {
                runOnUiThread { moduleHolder.playVideoPresenter.onVideoKeyframeReceived(eid, ugid) }
            }
        })
        // Built once from the room id widened to Long, the student's id and the service host. It
        // is kept so reconnect can reuse exactly the same values.
        ticket = Ticket(episode.liveRoomId.toLong(), roomBundle.student.id, ApiSchema.getServiceHost())
        moduleHolder.liveEngineManager.start(ticket!!)
        // Starts alongside the engine. The loader receives the room's message handler, and its
        // failure lambda closes the room with the reason downloadError.
        RoomCoursewareLoader(this, episode, roomInterface.roomMessageHandler) { finish("downloadError", 0, null) }.start()
    }

    /**
     * Only the room-back click is handled; every other message is ignored.
     */
    override fun handleMessage(msg: Message) {
        if (msg.what == RoomMessageHandler.MSG_CLICK_ROOM_BACK) finish("backPressedWhenEnterRoom", 0, null)
    }

    /**
     * The positive button finishes with backPressed. The negative button only dismisses the
     * dialog, and the room goes on.
     */
    override fun showExitConfirmDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.conanlive_exit_confirm)
            .setPositiveButton(R.string.conanlive_exit) { _, _ -> finish("backPressed", 0, null) }
            .setNegativeButton(R.string.conanlive_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * The error dialog's retry: the room joins its engine again with the same ticket.
     */
    override fun reconnect() {
        // The base retry runs first. If there is no ticket because no episode was set up, nothing
        // restarts. Otherwise the engine is stopped and then started again with the same room,
        // student and host.
        super.reconnect()
        val ticket = ticket ?: return
        moduleHolder.liveEngineManager.stop()
        moduleHolder.liveEngineManager.start(ticket)
    }

    /**
     * Reached from the room status view's delegate registered in setupModules.
     */
    override fun endClass() {
        finish("endClass", 0, null)
    }

    /**
     * The room interface is released only after the base class's teardown has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        roomInterface.release()
    }
}
