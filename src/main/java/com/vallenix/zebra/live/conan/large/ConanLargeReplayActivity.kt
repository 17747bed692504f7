/*
 * Builds the large-class replay room on the same layout as the live room. onCustomCreate runs the
 * module processor and sets the episode id and logger before the base create. setupModules
 * attaches the presenters and registers two seek handlers on the corner stone. It then starts a
 * RoomReplayStarter on the replay engine, plus the courseware loader. The starter's callback
 * passes its result to the chat presenter together with DATA_VERSION. The replay presenter reports
 * loading back to this activity, which shows or hides a progress dialog. onDestroy stops the
 * starter before releasing the room.
 */
package com.vallenix.zebra.live.conan.large

import android.os.Message
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.conan.RoomCoursewareLoader
import com.vallenix.zebra.live.engine.MediaInfo
import com.vallenix.zebra.live.engine.conan.basic.RoomInfo
import com.vallenix.zebra.live.frog.FrogLoggerFactory
import com.vallenix.zebra.live.module.enterroomflow.ReplayEnterRoomFlowPresenter
import com.vallenix.zebra.live.module.keynote.mvp.LiveKeynotePresenter
import com.vallenix.zebra.live.module.large.award.AwardModuleView
import com.vallenix.zebra.live.module.large.award.AwardPresenter
import com.vallenix.zebra.live.module.large.chat.LargeChatModuleView
import com.vallenix.zebra.live.module.large.chat.LargeReplayChatPresenter
import com.vallenix.zebra.live.module.large.cornerstone.LargeCornerStonePresenter
import com.vallenix.zebra.live.module.large.seek.OtherSeekHandler
import com.vallenix.zebra.live.module.large.seek.WebAppPageReplaySeekHandler
import com.vallenix.zebra.live.module.large.teachervideo.BaseTeacherVideoModuleView
import com.vallenix.zebra.live.module.large.videomic.VideoMicModuleView
import com.vallenix.zebra.live.module.large.videomic.VideoMicReplayPresenter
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
import com.vallenix.zebra.live.ui.RoundCornerLayout

/**
 * The large-class replay room: downloads the courseware, then replays the class's room data
 * through the replay engine, with the class's chat and the student on the video mic in their own
 * tile; there is nothing to confirm on leaving.
 */
class ConanLargeReplayActivity : ConanBaseLargeActivity(), ConanLargeReplayPresenter.IPLargeReplayView {

    /**
     * Unlike the live holder, it has no live controller or live engine field. The replay engine is
     * only a room module and is handed to the replay starter.
     */
    class ModuleHolder : ConanBaseLargeModuleHolder() {
        @RoomModule
        val replayEngineManager = ReplayEngineManager()

        @CornerStone
        @RoomModule
        override val cornerStonePresenter = LargeCornerStonePresenter()

        /**
         * This class sets no conditions on it.
         */
        @RoomModule
        override val enterRoomFlowPresenter = ReplayEnterRoomFlowPresenter()

        @RoomModule
        val pagePresenter = ReplayPagePresenter()

        @RoomModule
        val keynotePresenter = LiveKeynotePresenter()

        @RoomModule
        val awardPresenter = AwardPresenter()

        @RoomModule
        val roomStatusPresenter = RoomStatusReplayPresenter<RoomInfo>()

        /**
         * Attached to this activity in setupModules, so this activity receives its loading and
         * media callbacks.
         */
        @RoomModule
        val replayPresenter = ConanLargeReplayPresenter()

        /**
         * Its view receives the presenter itself as well as the video-mic zone.
         */
        @RoomModule
        val videoMicPresenter = VideoMicReplayPresenter()

        /**
         * Set up by the replay starter's callback, with the data the callback yields and
         * RoomReplayStarter.DATA_VERSION.
         */
        @RoomModule
        val chatPresenter = LargeReplayChatPresenter()
    }

    override val loggerKey: String
        get() = "largeReplay"

    override val moduleHolder = ModuleHolder()

    /**
     * Set in setupModules. Stays null when the bundle has no episode.
     */
    override var videoModuleView: BaseTeacherVideoModuleView? = null

    /**
     * Created and started in setupModules. Stays null without an episode, which is why onDestroy
     * uses a safe call.
     */
    private var replayStarter: RoomReplayStarter? = null

    override fun getLayoutResId(): Int = R.layout.conanlive_conan_activity_large

    /**
     * The logger is set before super.onCustomCreate because setupModules dereferences it with !!.
     */
    override fun onCustomCreate() {
        EngineRoomModuleProcessor.process(this)
        episodeId = roomBundle.episodeId
        logger = FrogLoggerFactory.getFrogLogger(loggerKey)
        super.onCustomCreate()
    }

    override fun setupModules() {
        super.setupModules()
        // Without an episode only the base setup runs. Neither the replay starter nor the
        // courseware loader is created.
        val episode = roomBundle.episode ?: return
        videoModuleView = BaseTeacherVideoModuleView(findViewById(R.id.live_teacher_video_zone))
        moduleHolder.keynotePresenter.init(logger!!)
        moduleHolder.keynotePresenter.attach(initKeynoteModuleView())
        moduleHolder.awardPresenter.attach(AwardModuleView(this))
        moduleHolder.pagePresenter.init()
        moduleHolder.pagePresenter.attach(object : PageContract.IView {})
        moduleHolder.roomStatusPresenter.init()
        moduleHolder.roomStatusPresenter.attach(
            RoomStatusModuleView(findViewById<RoundCornerLayout>(R.id.live_room_status_zone), object : RoomStatusModuleView.RoomStatusModuleViewDelegate {
                override fun endClass() = this@ConanLargeReplayActivity.endClass()
            }, false)
        )
        // From here on the replay presenter can call back into onReplayLoadingStatus, onSyncMedia
        // and onMediaInfo.
        moduleHolder.replayPresenter.attach(this)
        moduleHolder.videoMicPresenter.init()
        moduleHolder.videoMicPresenter.attach(VideoMicModuleView(findViewById(R.id.live_video_mic_zone), moduleHolder.videoMicPresenter))
        // The chat view receives the presenter itself. The presenter gets its data only later,
        // from the replay starter's callback.
        moduleHolder.chatPresenter.attach(LargeChatModuleView(this, findViewById(R.id.live_chat_wrapper), moduleHolder.chatPresenter))
        // After a seek the corner stone rebuilds the room from the last snapshot; these hand on
        // what the snapshot leaves out (the web pages' widgets, other widget events).
        moduleHolder.cornerStonePresenter.registerSeekHandler(WebAppPageReplaySeekHandler(episode))
        moduleHolder.cornerStonePresenter.registerSeekHandler(OtherSeekHandler(episode))
        // Built and started at once. Its callback hands whatever the starter yields directly to
        // chat setup, along with the data version constant.
        replayStarter = RoomReplayStarter(roomInterface, moduleHolder.replayEngineManager) {
            moduleHolder.chatPresenter.setup(it, RoomReplayStarter.DATA_VERSION)
        }.also { it.start() }
        // Started after the replay starter. A download failure closes the room with downloadError.
        RoomCoursewareLoader(this, episode, roomInterface.roomMessageHandler) { finish("downloadError", 0, null) }.start()
    }

    /**
     * This room needs no handling for media sync or media info.
     */
    override fun onSyncMedia() {}

    override fun onMediaInfo(mediaInfo: MediaInfo?) {}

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
        if (msg.what == RoomMessageHandler.MSG_CLICK_ROOM_BACK) finish("backPressedWhenEnterRoom", 0, null)
    }

    override fun showExitConfirmDialog() {
        finish("backPressed", 0, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The starter is stopped first, then the room interface is released.
        replayStarter?.stop()
        roomInterface.release()
    }
}
