/*
 * Creates one instance of each presenter of the oral live room as an annotated field.
 * ConanOralLiveActivity builds this holder once and reaches it through getModuleHolder. Only the
 * enter-room flow is declared by the base holder, and this class overrides it.
 */
package com.vallenix.zebra.live.conan.oral

import com.vallenix.zebra.live.engine.LectureLiveController
import com.vallenix.zebra.live.module.config.ConfigPresenter
import com.vallenix.zebra.live.module.enterroomflow.LiveEnterRoomFlowPresenter
import com.vallenix.zebra.live.module.keynote.mvp.LiveKeynotePresenter
import com.vallenix.zebra.live.module.oral.cornerstone.OralLiveCornerStonePresenter
import com.vallenix.zebra.live.module.oral.studentvideo.StudentLiveVideoPresenter
import com.vallenix.zebra.live.module.oral.studentvideo.avatarsticker.AvatarStickerPresenter
import com.vallenix.zebra.live.module.oral.teachervideo.OralLiveTeacherVideoPresenter
import com.vallenix.zebra.live.module.page.PagePresenter
import com.vallenix.zebra.live.module.roomstatus.RoomStatusLivePresenter
import com.vallenix.zebra.live.engine.conan.basic.RoomInfo
import com.vallenix.zebra.live.room.LiveEngineManager
import com.vallenix.zebra.live.room.annotation.CornerStone
import com.vallenix.zebra.live.room.annotation.LiveController
import com.vallenix.zebra.live.room.annotation.LiveEngine
import com.vallenix.zebra.live.module.stroke.StrokePresenter
import com.vallenix.zebra.live.module.oral.pronunciation.PronunciationLivePresenter
import com.vallenix.zebra.live.module.oral.sticker.StickerPresenter
import com.vallenix.zebra.live.module.oral.presentation.oldpresentation.OldPresentationPresenter
import com.vallenix.zebra.live.room.annotation.RoomModule
import com.vallenix.zebra.live.room.holder.IRoomModuleHolder
import kotlinx.coroutines.MainScope

/**
 * The modules of the oral live room.
 */
class ConanOralLiveModuleHolder : ConanBaseOralModuleHolder(), IRoomModuleHolder {

    /**
     * Carries the LiveController annotation but not RoomModule, unlike the other fields.
     */
    @LiveController
    val liveController = LectureLiveController(null)

    /**
     * The activity starts this engine with its ticket, stops and restarts it on reconnect, and
     * adds its callbacks to it.
     */
    @LiveEngine
    @RoomModule
    val liveEngineManager = LiveEngineManager()

    @CornerStone
    @RoomModule
    val cornerStonePresenter = OralLiveCornerStonePresenter()

    /**
     * Overrides the base holder's abstract property. The activity sets its three conditions.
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
    val roomStatusPresenter = RoomStatusLivePresenter<RoomInfo>()

    @RoomModule
    val teacherVideoPresenter = OralLiveTeacherVideoPresenter()

    @RoomModule
    val studentVideoPresenter = StudentLiveVideoPresenter()

    /**
     * Gets its own MainScope, a coroutine scope on the main dispatcher that is created when the
     * holder is built.
     */
    @RoomModule
    val avatarStickerPresenter = AvatarStickerPresenter(MainScope())

    /**
     * Created as an anonymous subclass with no overrides.
     */
    @RoomModule
    val strokePresenter = object : StrokePresenter() {}

    @RoomModule
    val pronunciationPresenter = PronunciationLivePresenter()

    @RoomModule
    val stickerPresenter = StickerPresenter()

    /**
     * Receives both video switchers from the activity before its view is attached.
     */
    @RoomModule
    val presentationPresenter = OldPresentationPresenter()
}
