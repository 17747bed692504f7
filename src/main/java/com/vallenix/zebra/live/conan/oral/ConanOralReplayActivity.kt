/*
 * Builds the oral replay room. onCustomCreate runs the module processor and sets the episode id
 * and logger before the base create. setupModules creates the teacher and student tiles from a
 * replay container and attaches the presenters. It registers three seek handlers on the corner
 * stone, then starts a RoomReplayStarter on the replay engine, plus the courseware loader. The
 * replay presenter reports loading back to this activity, which shows or hides a progress dialog.
 * Leaving finishes at once, and onDestroy stops the starter before releasing the room.
 */
package com.vallenix.zebra.live.conan.oral

import android.os.Message
import android.view.View
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.conan.RoomCoursewareLoader
import com.vallenix.zebra.live.conan.oral.event.FinishReason
import com.vallenix.zebra.live.engine.MediaInfo
import com.vallenix.zebra.live.engine.conan.basic.RoomInfo
import com.vallenix.zebra.live.frog.FrogLoggerFactory
import com.vallenix.zebra.live.module.container.ReplayContainer
import com.vallenix.zebra.live.module.enterroomflow.ReplayEnterRoomFlowPresenter
import com.vallenix.zebra.live.module.keynote.mvp.LiveKeynotePresenter
import com.vallenix.zebra.live.module.oral.cornerstone.OralReplayCornerStonePresenter
import com.vallenix.zebra.live.module.oral.seek.OtherSeekHandler
import com.vallenix.zebra.live.module.oral.seek.StickerReplaySeekHandler
import com.vallenix.zebra.live.module.oral.seek.WebAppPageReplaySeekHandler
import com.vallenix.zebra.live.module.oral.sticker.StickerModuleView
import com.vallenix.zebra.live.module.oral.sticker.StickerPresenter
import com.vallenix.zebra.live.module.oral.studentvideo.StudentReplayVideoPresenter
import com.vallenix.zebra.live.module.oral.studentvideo.StudentVideoView
import com.vallenix.zebra.live.module.oral.teachervideo.OralReplayTeacherVideoPresenter
import com.vallenix.zebra.live.module.page.PageContract
import com.vallenix.zebra.live.module.page.ReplayPagePresenter
import com.vallenix.zebra.live.module.roomstatus.RoomStatusModuleView
import com.vallenix.zebra.live.module.roomstatus.RoomStatusReplayPresenter
import com.vallenix.zebra.live.replay.RoomReplayStarter
import com.vallenix.zebra.live.room.ReplayEngineManager
import com.vallenix.zebra.live.room.RoomMessageHandler
import com.vallenix.zebra.live.room.annotation.CornerStone
import com.vallenix.zebra.live.room.annotation.EngineRoomModuleProcessor
import com.vallenix.zebra.live.room.annotation.RoomModule
import com.vallenix.zebra.live.room.holder.IRoomModuleHolder
import com.vallenix.zebra.live.ui.RoundCornerLayout

/**
 * The oral replay room: downloads the class's courseware, then replays the room's data through the
 * replay engine, with the teacher's and the student's tiles as in the live room.
 */
class ConanOralReplayActivity : ConanBaseOralActivity(), ConanOralReplayPresenter.IPLargeReplayView {

    /**
     * Holds the replay room's presenters. It has no live controller or live engine; the replay
     * engine is handed to the replay starter.
     */
    class ModuleHolder : ConanBaseOralModuleHolder(), IRoomModuleHolder {
        @RoomModule
        val replayEngineManager = ReplayEngineManager()

        @CornerStone
        @RoomModule
        val cornerStonePresenter = OralReplayCornerStonePresenter()

        /**
         * Overrides the base holder's abstract property. This class sets no conditions on it.
         */
        @RoomModule
        override val enterRoomFlowPresenter = ReplayEnterRoomFlowPresenter()

        @RoomModule
        val pagePresenter = ReplayPagePresenter()

        @RoomModule
        val keynotePresenter = LiveKeynotePresenter()

        @RoomModule
        val roomStatusPresenter = RoomStatusReplayPresenter<RoomInfo>()

        @RoomModule
        val teacherVideoPresenter = OralReplayTeacherVideoPresenter()

        @RoomModule
        val studentVideoPresenter = StudentReplayVideoPresenter()

        /**
         * Attached to this activity, which then receives its loading and media callbacks.
         */
        @RoomModule
        val replayPresenter = ConanOralReplayPresenter()

        @RoomModule
        val stickerPresenter = StickerPresenter()
    }

    private val moduleHolder = ModuleHolder()

    /**
     * The return type is narrowed to this holder type.
     */
    override fun getModuleHolder(): ModuleHolder = moduleHolder

    override val clogTag: String
        get() = "oralReplay"

    /**
     * The oral live activity does not override this; here it is always true.
     */
    override val isReplay: Boolean
        get() = true

    override var videoModuleView: ConanOralReplayTeacherVideoModule? = null

    override var studentVideoModuleView: StudentVideoView? = null

    /**
     * Created and started in setupModules. Stays null without an episode, which is why onDestroy
     * uses a safe call.
     */
    private var replayStarter: RoomReplayStarter? = null

    override fun getLayoutResId(): Int = R.layout.conanlive_conan_activity_oral_replay

    override fun onCustomCreate() {
        EngineRoomModuleProcessor.process(this)
        episodeId = getRoomBundle().episodeId
        // The logger is set before the base create because setupModules dereferences it with !!.
        logger = FrogLoggerFactory.getFrogLogger(clogTag)
        super.onCustomCreate()
    }

    override fun setupModules() {
        super.setupModules()
        // Without an episode only the base setup runs: no tiles, no starter, no loader.
        val episode = getRoomBundle().episode ?: return
        // Uses a ReplayContainer where the live room uses a LiveContainer, and reads the teacher,
        // student and student-reference views from it.
        val container = ReplayContainer(findViewById<View>(R.id.live_container))
        // The teacher view is cast to RoundCornerLayout, and the cast throws for any other type.
        // Unlike the live module, this one takes no activity.
        videoModuleView = ConanOralReplayTeacherVideoModule(container.getTeacherView() as RoundCornerLayout, logger, 0).also {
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
        moduleHolder.stickerPresenter.attach(StickerModuleView(findViewById(R.id.live_sticker_layout), findViewById(R.id.live_sticker_layout_large), this))
        // After a seek the corner stone rebuilds the room from the last snapshot; these hand on what
        // the snapshot leaves out (the latest stickers, the web pages' widgets, other widget events).
        moduleHolder.cornerStonePresenter.registerSeekHandler(StickerReplaySeekHandler())
        moduleHolder.cornerStonePresenter.registerSeekHandler(WebAppPageReplaySeekHandler(episode))
        moduleHolder.cornerStonePresenter.registerSeekHandler(OtherSeekHandler(episode))
        // The third argument is true, as in the oral live room.
        moduleHolder.roomStatusPresenter.init()
        moduleHolder.roomStatusPresenter.attach(
            RoomStatusModuleView(findViewById<RoundCornerLayout>(R.id.live_room_status_zone), object : RoomStatusModuleView.RoomStatusModuleViewDelegate {
                override fun endClass() = this@ConanOralReplayActivity.endClass()
            }, true)
        )
        moduleHolder.replayPresenter.attach(this)
        // Started with no callback, so no chat data is passed on, unlike in the large replay room.
        replayStarter = RoomReplayStarter(roomInterface, moduleHolder.replayEngineManager).also { it.start() }
        // Started after the replay starter. A download failure closes the room with
        // DOWNLOAD_ERROR.
        RoomCoursewareLoader(this, episode, roomInterface.roomMessageHandler) { finish(FinishReason.DOWNLOAD_ERROR, 0, null) }.start()
    }

    /**
     * This room needs no handling for media info or media sync.
     */
    override fun onMediaInfo(mediaSource: MediaInfo?) {}

    override fun onSyncMedia() {}

    /**
     * true shows a progress dialog with no title or message; false dismisses it.
     */
    override fun onReplayLoadingStatus(loading: Boolean) {
        if (loading) showProgress(null, null) else dismissProgressDialog()
    }

    /**
     * Only the room-back click is handled.
     */
    override fun handleMessage(msg: Message) {
        if (msg.what == RoomMessageHandler.MSG_CLICK_ROOM_BACK) finish(FinishReason.BACKPRESSED_WHEN_ENTER_ROOM, 0, null)
    }

    /**
     * Leaves at once with BACKPRESSED, with no confirm dialog.
     */
    override fun showExitConfirmDialog() {
        finish(FinishReason.BACKPRESSED, 0, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The starter is stopped first, then the room interface is released.
        replayStarter?.stop()
        roomInterface.release()
    }
}
